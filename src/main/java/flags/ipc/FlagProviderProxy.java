/*
 * Wraps a remote binder as a flag provider for callers in another process; asBinder returns that
 * same binder.
 */
package flags.ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagProviderProxy implements FlagProvider, IInterface {

    public final IBinder remote;

    public FlagProviderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
