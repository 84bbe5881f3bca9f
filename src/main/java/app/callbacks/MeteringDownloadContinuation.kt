package app.callbacks

import app.article.NewspaperItem
import nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

/**
 * Writes the metering preference and waits for it to finish before the download is toggled.
 */
internal suspend fun NewspapersStandViewModel.updateMeteringPreferenceAndDownload(newspaper: NewspaperItem) {
    val disableMetering = PersistMeteringPreferenceUseCase.Params.SetPreference(true)
    newspaperRepository.invoke(disableMetering)
    toggleDownload(newspaper, false)
}
