/*
 * Base for local flag provider binders: the constructor registers the object under the interface
 * descriptor, and asInterface returns that local object in-process, otherwise a proxy, or null for
 * null.
 */
package flags.ipc;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseBinder;

public abstract class FlagProviderStub extends BaseBinder implements FlagProvider {

    public FlagProviderStub() {
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    public static FlagProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        return localInterface instanceof FlagProvider ? (FlagProvider) localInterface : new FlagProviderProxy(iBinder);
    }
}
