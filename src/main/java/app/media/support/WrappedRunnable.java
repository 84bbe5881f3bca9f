/*
 * Wraps a Runnable so that run and toString both forward to the delegate while the wrapper keeps
 * its own identity.
 */
package app.media.support;

public final class WrappedRunnable implements Runnable {
    public final Runnable delegate;

    public WrappedRunnable(Runnable runnable) {
        delegate = runnable;
    }

    @Override
    public final void run() {
        this.delegate.run();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
