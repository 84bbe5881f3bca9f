/*
 * Runnable that ends the view transition on the container's ViewGroup and only afterwards calls
 * a() on the stored animation info.
 */
package fragmentsupport;

import android.view.View;

import androidx.fragment.app.c_2;
import androidx.fragment.app.n_2;

import q7.k_2;

public final class EndViewTransitionRunnable implements Runnable {
    public final c_2.a_2 animationInfo;
    public final View view;
    public final c_2 container;

    public EndViewTransitionRunnable(c_2 container, View view, c_2.a_2 animationInfo) {
        this.container = container;
        this.view = view;
        this.animationInfo = animationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        n_2 controller = this.container;
        k_2.f("this$0", controller);
        View view = this.view;
        c_2.b_2 info = this.animationInfo;
        k_2.f("$animationInfo", info);
        // Ending the transition first lets the ViewGroup finish removing the view before the
        // animation info is notified.
        controller.a.endViewTransition(view);
        info.a();
    }
}
