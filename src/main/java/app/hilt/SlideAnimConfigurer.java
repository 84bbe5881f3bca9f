package app.hilt;

public final class SlideAnimConfigurer implements p7.l_2 {
    public final int kind;

    public SlideAnimConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object argument) {
        // Kind 0 selects the state description; any other kind sets bottom slide-in and slide-out
        // animations on the builder.
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                q7.k_2.f("state", state);
                return state.description;
            }
            default: {
                D0.c_2 animBuilder = (D0.c_2) argument;
                q7.k_2.f("$this$anim", animBuilder);

                animBuilder.a = solidam.nedag.R.anim.slide_in_bottom;
                animBuilder.b = solidam.nedag.R.anim.slide_out_bottom;

                return c7.r_2.a;
            }
        }
    }
}
