package newsstand

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

/**
 * Loads the notification banners shown above the editions; a failure shows none.
 */
fun StandInitCoroutine(viewModel: NewspapersStandViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.mutableCategories.value = viewModel.downloadRepository.execute().getOrDefault(emptyList())
}
