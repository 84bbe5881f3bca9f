/*
 * One Function1 that does one of three jobs, chosen by the kind given at construction. Kind 0
 * reads the title from a UiState. Kind 1 sets fade-in and fade-out navigation animations. Any
 * other kind sets fade-in with a slide-out-bottom exit.
 */
package app.hilt;

import androidx.navigation.AnimBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimConfigurer implements Function1<Object, Object> {
    public final int kind;

    public FadeAnimConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast to the type the chosen kind expects. Passing an AnimBuilder with
        // kind 0, or a UiState with kind 1, therefore throws ClassCastException.
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) argument;
                Intrinsics.checkNotNullParameter(state, "state");
                return state.getTitle();
            }
            case 1: {
                AnimBuilder animBuilder = (AnimBuilder) argument;

                Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");

                animBuilder.setEnter(solidam.nedag.R.anim.fade_in);
                animBuilder.setExit(solidam.nedag.R.anim.fade_out);

                // The builder is changed in place, so only Unit is returned.
                return Unit.INSTANCE;
            }

            default: {
                AnimBuilder animBuilder = (AnimBuilder) argument;

                Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");

                animBuilder.setEnter(solidam.nedag.R.anim.fade_in);
                // Only the exit differs from kind 1: the screen leaves by sliding down instead of
                // fading.
                animBuilder.setExit(solidam.nedag.R.anim.slide_out_bottom);

                return Unit.INSTANCE;
            }
        }
    }
}
