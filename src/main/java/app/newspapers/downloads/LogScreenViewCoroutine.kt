/*
 * A suspending lambda that logs the captured screen name through the view model's analytics and
 * ignores its scope.
 */
package app.newspapers.downloads

import app.analytics.ScreenName
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel

class LogScreenViewCoroutine(
    private val viewModel: DownloadsOverviewViewModel,
    private val receiver: ScreenName
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit = run {

        val it = this.viewModel.analytics
        it.logScreenView(this.receiver)
    }
}
