package app.subscription

import android.app.Activity
import subscription.SubscriptionSetup

/** Installs the subscription SDK on the activity once, before a screen that may offer a subscription. */
object SubscriptionHelper {
    fun ensure(activity: Activity) {
        if (SubscriptionSetup.activity?.get() !== activity) SubscriptionSetup.install(activity)
    }
}
