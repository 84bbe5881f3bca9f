/*
 * Each invoke() call acts on the Context given at construction; variant never changes, so a given
 * supplier repeats the same action on every call.
 */
package app.screens;

import androidx.datastore.DataStoreFile;

import android.content.Context;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PreferencesSupplier implements Function0<Object> {
    // 0 returns the settings data store file, any other value reports the activity as fully drawn
    public final int variant;
    public final Context context;

    public PreferencesSupplier(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                // The name is "settings" joined with ".preferences_pb", giving
                // "settings.preferences_pb".
                return DataStoreFile.dataStoreFile(context, "settings".concat(".preferences_pb"));
            // A Context that is not a ComponentActivity makes the cast throw ClassCastException;
            // this branch returns null.
            default:
                ((ComponentActivity) this.context).reportFullyDrawn();
                return null;
        }
    }
}
