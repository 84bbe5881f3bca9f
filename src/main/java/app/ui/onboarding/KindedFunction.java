/*
 * Kotlin function with behaviour picked by kind: a zero test on an Integer, or a
 * navigation-options block.
 */
package app.ui.onboarding;

import androidx.navigation.NavOptionsBuilder;

import gallery.PopUpToOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KindedFunction implements Function1 {
    public final int kind;

    public KindedFunction(int i) {
        this.kind = i;
    }


    @Override
    public final Object invoke(Object obj) {
        // Kind 0 tests the argument; every other kind treats it as a NavOptionsBuilder.
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                // A null argument yields false rather than throwing; only a non-null 0 yields
                // true.
                return Boolean.valueOf(integer != null && integer.intValue() == 0);
            default:
                NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
                // Pops back to the image gallery dialog graph when the navigation is built.
                navOptions.popUpTo(solidam.nedag.R.id.image_gallery_dialog_graph, new PopUpToOptions());
                return Unit.INSTANCE;
        }
    }
}
