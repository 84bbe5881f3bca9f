/*
 * Adapts a stored target to two callback shapes. a passes a form error to the target as an l_2. h
 * hands a value from the target to a player listener: for kind 1 it calls A with J_2's i.d, and
 * for other kinds it calls E with o2.g_2's s.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.w_2;

import j2.J_2;

import p7.l_2;

import q7.k_2;

public final class ConsumerAdapter implements e5.b_2, a3.l_2.a_2 {
    // Selects which behaviour this instance provides
    public final int kind;
    /**
     * Its type must match the method used: l_2 for a, and J_2 or o2.g_2 for h depending on kind.
     */
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(e5.e_2 p0) {
        l_2 p02 = (l_2) this.target;
        k_2.f("$tmp0", p02);
        p02.h(p0);
    }

    @Override
    public void h(Object obj) {
        int kind = this.kind;
        w_2.c_2 listener = (w_2.c_2) obj;
        switch (kind) {
            case 1:
                listener.A(((J_2) target).i.d);
                break;
            default:
                listener.E(((o2.g_2) target).s);
                break;
        }
    }
}
