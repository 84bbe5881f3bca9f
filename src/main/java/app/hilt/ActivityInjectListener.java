/*
 * Performs the one-time injection step for an InjectableActivity once its context becomes
 * available. The activity registers this listener in each of its constructors, and the listener
 * then fetches the activity's generated component.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import consent.ConsentActivityEntryPoint;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;

        // Because the flag is set before the component is fetched, the step runs at most once per
        // activity instance, even if the callback fires again.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            // The cast throws ClassCastException if the component does not implement this entry
            // point type.
            ConsentActivityEntryPoint injector = (ConsentActivityEntryPoint) injectableActivity.generatedComponent();

            // This cast fails for any InjectableActivity subclass other than
            // PubbleConsentActivity.
            PubbleConsentActivity pubbleConsentActivity = (PubbleConsentActivity) injectableActivity;
            // Only a null check on the injector is left here
            injector.getClass();
        }
    }
}
