package app.callbacks

import app.article.NewspaperItem
import app.usecase.PersistMeteringPreference
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

/**
 * Writes the metering preference and waits for it to finish before the download is toggled.
 */
internal suspend fun NewspapersStandViewModel.updateMeteringPreferenceAndDownload(newspaper: NewspaperItem) {
    val disableMetering = PersistMeteringPreference.Action.SetEnabled(true)
    newspaperRepository.invoke(disableMetering)
    toggleDownload(newspaper, false)
}
