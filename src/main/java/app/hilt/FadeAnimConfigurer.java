package app.hilt;

import nl.selsaren.pubble.search.ui.SearchFragment;

public final class FadeAnimConfigurer implements p7.l_2 {
    public final int kind;

    public FadeAnimConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object argument) {
        // Kind 0 selects the state title; kind 1 fades in and fades out; any other kind fades in
        // and slides out to the bottom.
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                q7.k_2.f("state", state);
                return state.title;
            }
            case 1: {
                x7.j_2<Object>[] property = SearchFragment.propertyDelegates;
                D0.c_2 animBuilder = (D0.c_2) argument;

                q7.k_2.f("$this$anim", animBuilder);

                animBuilder.a = solidam.nedag.R.anim.fade_in;
                animBuilder.b = solidam.nedag.R.anim.fade_out;

                // The builder is changed in place, so only c7.r_2.a is returned.
                return c7.r_2.a;
            }

            default: {
                D0.c_2 animBuilder = (D0.c_2) argument;

                q7.k_2.f("$this$anim", animBuilder);

                animBuilder.a = solidam.nedag.R.anim.fade_in;
                animBuilder.b = solidam.nedag.R.anim.slide_out_bottom;

                return c7.r_2.a;
            }
        }
    }
}
