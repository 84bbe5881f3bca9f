/*
 * When k() runs, passes the stored Runnable to removeCallbacks on the host's c member, so that
 * callback is taken off it.
 */
package app.view.cleanup;

public final class CancelCallbackAction implements J8.T_2 {
    public final K8.f_2 host;
    public final Runnable callback;

    public CancelCallbackAction(K8.f_2 hostView, R8.a_2 callback) {
        this.host = hostView;
        this.callback = callback;
    }


    @Override
    public final void k() {
        this.host.c.removeCallbacks(this.callback);
    }
}
