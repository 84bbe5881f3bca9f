package app.hilt;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity;

public final class ActivityInjectListener implements f.b_2 {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableActivity injectableActivity = this.activity;

        // The injected flag makes injection run once, even if this listener fires again for the
        // same activity.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ConsentActivityInjector injector = (ConsentActivityInjector) injectableActivity.e();

            // This cast throws for any InjectableActivity that is not a PubbleConsentActivity.
            PubbleConsentActivity pubbleConsentActivity = (PubbleConsentActivity) injectableActivity;
            // Only a null check on the injector is left here
            injector.getClass();
        }
    }
}
