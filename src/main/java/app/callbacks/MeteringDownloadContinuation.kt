/*
 * Sets the metering preference to true and then starts the newspaper download, wrapped as a
 * coroutine body to be launched in the view model's scope.
 */
package app.callbacks

import app.article.NewspaperItem
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

internal suspend fun NewspapersStandViewModel.updateMeteringPreferenceAndDownload(newspaper: NewspaperItem) {
    val disableMetering = PersistMeteringPreferenceUseCase.Params.SetPreference(true)
    // This runs before toggleDownload, so the download starts only after the preference call
    // returns.
    newspaperRepository.invoke(disableMetering)
    toggleDownload(newspaper, false)
}

/**
 * The "always" choice's coroutine, as NewspaperAlwaysClickListener launches it in the view model's
 * scope.
 */
fun MeteringDownloadContinuation(viewModel: NewspapersStandViewModel, newspaper: NewspaperItem): suspend CoroutineScope.() -> Unit = {
    viewModel.updateMeteringPreferenceAndDownload(newspaper)
}
