/*
 * A Function1 whose job is picked by kind. Kind 0 returns a UiState's description field. Any other
 * kind sets a slide-in-bottom enter and a slide-out-bottom exit on a navigation AnimBuilder.
 */
package app.hilt;

import androidx.navigation.AnimBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlideAnimConfigurer implements Function1<Object, Object> {
    public final int kind;

    public SlideAnimConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument of the wrong type for the chosen kind fails at the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                Intrinsics.checkNotNullParameter(state, "state");
                return state.description;
            }
            default: {
                AnimBuilder animBuilder = (AnimBuilder) argument;
                Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");

                animBuilder.setEnter(solidam.nedag.R.anim.slide_in_bottom);
                animBuilder.setExit(solidam.nedag.R.anim.slide_out_bottom);

                return Unit.INSTANCE;
            }
        }
    }
}
