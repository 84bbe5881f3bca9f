/*
 * Returns FirebaseAnalytics.getInstance for the given context; JvmStatic lets Java call create
 * directly on the class.
 */
package app.firebase

import android.content.Context
import app.modules.FeatureModule
import com.google.firebase.analytics.FirebaseAnalytics

/** Provides the app's FirebaseAnalytics instance. */
object FirebaseAnalyticsFactory {
    @JvmStatic
    fun create(module: FeatureModule, context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
