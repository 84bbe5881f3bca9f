/*
 * Context-available listener that injects its ComponentActivity once, using the flag on the
 * activity so that repeated dispatches do nothing.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.selsaren.pubble.MainActivity;

public final class InjectCallback implements OnContextAvailableListener {
    public final ComponentActivity owner;

    public InjectCallback(ComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity componentActivity = this.owner;
        if (!componentActivity.injected) {
            // The flag is set before injecting, and the cast requires the activity to be a
            // MainActivity.
            componentActivity.injected = true;
            ((ActivityInjector) componentActivity.generatedComponent()).injectActivity((MainActivity) componentActivity);
        }
    }
}
