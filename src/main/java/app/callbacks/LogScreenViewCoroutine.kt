package app.callbacks

import app.analytics.ScreenName
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

/**
 * Logs one view of the stand's screen (or of its metering dialog).
 */
fun LogScreenViewCoroutine(viewModel: NewspapersStandViewModel, screen: ScreenName): suspend CoroutineScope.() -> Unit = {
    viewModel.analytics.logScreenView(screen)
}
