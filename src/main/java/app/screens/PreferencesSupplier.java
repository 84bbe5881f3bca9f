package app.screens;

import M5.U_2;

import android.content.Context;

import e.j_2;

import q7.k_2;

import p7.a_2;

public final class PreferencesSupplier implements a_2 {
    // 0 returns the settings data store file, any other value reports the activity as fully drawn
    public final int variant;
    public final Context context;

    public PreferencesSupplier(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                k_2.f("$context", context);
                return U_2.b(context, "settings".concat(".preferences_pb"));
            default:
                ((j_2) this.context).reportFullyDrawn();
                return null;
        }
    }
}
