/*
 * Casts each dispatched object to a disposable and disposes it; buildString joins four strings, in
 * argument order, into a builder presized to the given capacity.
 */
package app.error;

import listeners.ListenerList;

public final class DisposeCallback implements ListenerList.Dispatch {
    public static StringBuilder buildString(int capacity, String value1, String value2, String value3, String value4) {
        return new StringBuilder(capacity)
                .append(value1)
                .append(value2)
                .append(value3)
                .append(value4);
    }

    @Override
    public void dispatch(Object disposable) {
        ((resources.Disposable) disposable).dispose();
    }
}
