/*
 * Produces one of two objects depending on type. Type 0 opens the SDK flag preferences from a
 * Context, and any other value builds a settings wrapper from a ClientConfig.
 */
package app.prefs3;

import android.content.Context;

import com.google.android.gms.internal.ads.W6;
import com.google.android.gms.internal.ads.X6_2;
import com.google.android.gms.internal.ads.Y6_2;

import adclient.ClientConfig;

import java.util.concurrent.Callable;

public final class SdkPrefsCallable implements Callable {
    // Selects what call() produces: 0 opens the SDK flag preferences.
    public final int type;

    public final Object argument;

    public SdkPrefsCallable(int type, Object argument) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch(this.type) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context)this.argument).getSharedPreferences("google_sdk_flags", 0);
            default:
                // For any non-zero type, argument must be a ClientConfig. Its context and info.id
                // are passed to W6.t and X6_2, and the result is wrapped in Y6_2.
                ClientConfig config = (ClientConfig)this.argument;

                String id = config.info.id;
                Context context = config.context;
                W6.t(context, false);
                X6_2 settings = new X6_2(context, id, false);
                return new Y6_2(settings);
        }
    }
}
