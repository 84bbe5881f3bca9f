/*
 * Serves as four callbacks over one untyped target, whose expected type depends on the method
 * called. a runs the target as a p7.a_2. c refreshes a GridFragment's adapter. h reports o2.g_2's
 * l() to a player listener together with 3. s passes each of e2.p_2's items, with 1, to its c.
 */
package app.ui.callbacks;

import Y1.s_2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.grid.adapter.GridAdapter;

import nl.selsaren.pubble.grid.ui.GridFragment;

public final class GridRefreshListener implements e5.c_2, g2.a_2.a_3, a3.l_2.a_2, SwipeRefreshLayout.f_2 {
    /**
     * Calling a method whose expected type differs from the stored object throws
     * ClassCastException.
     */
    public final Object target;

    public GridRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
        p7.a_2 p0 = (p7.a_2) this.target;
        q7.k_2.f("$tmp0", p0);
        p0.c();
    }

    @Override
    public void c() {
        x7.j_2<Object>[] kPropertyArr = GridFragment.propertyDelegates;
        GridFragment fragment = (GridFragment) this.target;
        q7.k_2.f("this$0", fragment);
        ((GridAdapter) fragment.gridAdapter.getValue()).refresh();
    }

    @Override
    public void h(Object obj) {
        ((com.google.android.exoplayer2.w_2.c_2) obj).Y(((o2.g_2) target).l(), 3);
    }

    @Override
    public Object s() {
        e2.p_2 initializer = (e2.p_2) this.target;
        // An empty item list does nothing, and s returns null in every case.
        for (s_2 contentItem : initializer.b.A()) {
            initializer.c.b(contentItem, 1);
        }
        return null;
    }
}
