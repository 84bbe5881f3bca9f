/*
 * Passes a String message on to a ViewEventObserver callback, skipping the call when the callback
 * is null, and returns r_2.a.
 */
package app.ui.callbacks;

import app.callbacks.ViewEventObserver;

import c7.r_2;

import p7.l_2;

import q7.k_2;

public final class MessageForwarder implements l_2 {
    public final l_2 callback;

    public MessageForwarder(ViewEventObserver viewEventObserver) {
        this.callback = viewEventObserver;
    }

    @Override
    public final Object h(Object obj) {
        // A non-String argument throws ClassCastException at this cast.
        String message = (String) obj;
        k_2.f("message", message);
        l_2 function1 = this.callback;
        if (function1 != null) {
            function1.h(message);
        }
        return r_2.a;
    }
}
