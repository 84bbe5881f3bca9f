/*
 * Runs the pool's acquire and release under one shared lock object, so concurrent callers change
 * the stored items and count one at a time.
 */
package util2;

public final class SynchronizedPool<T> extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }

    @Override
    public final boolean release(Object element) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(element);
        }
        return released;
    }
}
