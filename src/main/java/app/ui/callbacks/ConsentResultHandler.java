/*
 * Turns a form result into one of two callbacks: a null error runs onCompleted if it is set, and
 * any other error is passed to onUpdateFailed.
 */
package app.ui.callbacks;

import app.article.observers.ActionRunner;

import c7.r_2;

import p7.a_2;
import p7.l_2;

import q7.k_2;

public final class ConsentResultHandler implements l_2 {
    /**
     * May be null, in which case a successful result does nothing.
     */
    public final a_2 onCompleted;
    public final l_2 onUpdateFailed;

    public ConsentResultHandler(ActionRunner function0, ActionDispatcher function1) {
        this.onCompleted = function0;
        this.onUpdateFailed = function1;
    }

    @Override
    public final Object h(Object p1) {
        e5.e_2 it = (e5.e_2) p1;
        l_2 function1 = this.onUpdateFailed;
        // onUpdateFailed is passed to k_2.f even when the result is a success.
        k_2.f("$onUpdateFailed", function1);
        if (it == null) {
            a_2 function0 = this.onCompleted;
            if (function0 != null) {
                function0.c();
            }
        } else {
            function1.h(it);
        }
        return r_2.a;
    }
}
