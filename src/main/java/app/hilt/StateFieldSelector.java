package app.hilt;

public final class StateFieldSelector implements p7.l_2 {
    public final int kind;

    public StateFieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object argument) {
        // Kind 0 selects the consents from the state; any other kind ignores its argument and
        // returns c7.r_2.a.
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                q7.k_2.f("state", state);
                return state.consents;
            }
            default: {
                return c7.r_2.a;
            }
        }
    }
}
