/*
 * Cancel callback that ends its stored animator at once and, when verbose logging is enabled for
 * the FragmentManager tag, logs which operation was canceled.
 */
package fragmentsupport;

import android.animation.Animator;
import android.util.Log;

import androidx.fragment.app.n_2;

import q7.k_2;

public final class AnimatorCancelListener implements T.g_2.a_2 {
    public final Animator animator;
    public final n_2.b_2 operation;

    public AnimatorCancelListener(Animator animator, n_2.b_2 operation) {
        this.animator = animator;
        this.operation = operation;
    }

    @Override
    public final void a() {
        n_2.b_2 canceledOperation = this.operation;
        k_2.f("$operation", canceledOperation);
        this.animator.end();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + canceledOperation + " has been canceled.");
        }
    }
}
