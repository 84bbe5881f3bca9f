// Stand-in for the subscription SDK's activity setup (not served by any registry): it keeps the activity it is installed on.
package subscription

import android.app.Activity
import java.lang.ref.WeakReference

object SubscriptionSetup {
    var activity: WeakReference<Activity>? = null
        private set

    fun install(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
