/*
 * Switches the three Firebase collectors on or off from a single consent.
 */
package app.consenttargets

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import consentmodel.ConsentChange

/**
 * Analytics, crash reports and performance data are collected only with the "analytics" consent.
 */
class FirebaseConsentTarget(
    private val analytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics,
    private val performance: FirebasePerformance,
) : ConsentTarget {
    override fun apply(consent: ConsentChange.ConsentState) {
        // One flag drives all three: selected consents of {"advertising"} alone turn analytics,
        // Crashlytics and Performance collection off together.
        val granted = "analytics" in consent.selectedConsents
        analytics.setAnalyticsCollectionEnabled(granted)
        crashlytics.setCrashlyticsCollectionEnabled(granted)
        // Each call sets all three, so a withdrawn consent takes effect on the next apply.
        performance.setPerformanceCollectionEnabled(granted)
    }
}
