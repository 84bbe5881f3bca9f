/*
 * Runnable that, if the controller still holds its operation in b, calls h on the operation's
 * state with the operation fragment's view.
 */
package fragmentsupport;

import android.view.View;

import androidx.fragment.app.n_2;

import q7.k_2;

public final class OperationRunnable implements Runnable {
    public final n_2 controller;
    public final n_2.a_2 operation;

    public OperationRunnable(n_2 controller, n_2.a_2 operation) {
        this.controller = controller;
        this.operation = operation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        n_2 effectsController = this.controller;
        k_2.f("this$0", effectsController);
        n_2.b_2 pendingOperation = this.operation;
        k_2.f("$operation", pendingOperation);
        // Membership is checked at run time, so an operation dropped from b before this runs is
        // left untouched.
        if (effectsController.b.contains(pendingOperation)) {
            n_2.b_2.b_3 state = pendingOperation.a;
            View view = pendingOperation.c.e0;
            k_2.e("operation.fragment.mView", view);
            state.h(view);
        }
    }
}
