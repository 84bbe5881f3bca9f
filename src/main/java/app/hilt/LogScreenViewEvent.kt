/*
 * Logs a cookie wall screen view through the given view model's analytics.
 */
package app.hilt

import app.analytics.ScreenName as AnalyticsScreen
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel

suspend fun logScreenViewEvent(viewModel: PubbleConsentViewModel) {
    viewModel.analytics.logScreenView(AnalyticsScreen.CookieWall)
}
