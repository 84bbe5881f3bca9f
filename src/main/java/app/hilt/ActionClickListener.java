/*
 * Adapts a no-argument Kotlin function to a View click listener, so each click invokes the stored
 * function whatever the kind.
 */
package app.hilt;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ActionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View onBackPressed) {
        // Both branches invoke the same stored action. The kind only picks which parameter name
        // the null check reports, so any value other than 0 behaves like the back-press case.
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$clicked");
                function0.invoke();
                break;
            }
            default: {
                Function0 function02 = this.action;
                Intrinsics.checkNotNullParameter(function02, "$onBackPressed");
                function02.invoke();
                break;
            }
        }
    }
}
