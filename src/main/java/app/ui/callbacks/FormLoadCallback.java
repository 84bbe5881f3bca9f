/*
 * Forwards each form result, null or not, to the wrapped ConsentResultHandler; ConsentFormLoader
 * uses it on the privacy options path.
 */
package app.ui.callbacks;

import p7.l_2;

import q7.k_2;

public final class FormLoadCallback implements e5.a_2.a_3 {
    public final l_2 callback;

    public FormLoadCallback(ConsentResultHandler function1) {
        this.callback = function1;
    }

    @Override
    public final void a(e5.e_2 p0) {
        l_2 p02 = this.callback;
        k_2.f("$tmp0", p02);
        p02.h(p0);
    }
}
