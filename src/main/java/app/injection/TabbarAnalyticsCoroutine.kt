/*
 * Sends one tabbar analytics event built from the given category and title; a null category goes
 * out as an empty string, while the title passes through unchanged.
 */
package app.injection

import app.analytics.TabbarEvent
import app.analytics.TabbarEventParams
import nl.selsaren.pubble.MainActivity

class TabbarAnalyticsCoroutine(
    private val activity: MainActivity,
    private val category: String?,
    private val title: String?
    ) {

    suspend operator fun invoke() {
        activity.analytics.track(
            TabbarEvent(
                context = "Tabbar".lowercase(),
                eventParams = TabbarEventParams(category ?: "", title),
            )
        )
    }
}
