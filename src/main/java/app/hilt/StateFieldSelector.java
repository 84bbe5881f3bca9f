/*
 * A Function1 that, for kind 0, returns the consents field of a UiState. For any other kind it
 * ignores its argument and returns Unit.
 */
package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateFieldSelector implements Function1<Object, Object> {
    public final int kind;

    public StateFieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                Intrinsics.checkNotNullParameter(state, "state");
                return state.consents;
            }
            default: {
                // No cast happens on this path, so any argument, including null, is accepted.
                return Unit.INSTANCE;
            }
        }
    }
}
