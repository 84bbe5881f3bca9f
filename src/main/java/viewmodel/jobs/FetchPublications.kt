/*
 * Fetches the publication list once, turns it and the saved region value into unselected selector
 * items, and writes the outcome of updateItemsHeader to mutableItems as a ready, no-results or
 * mapped error state.
 */
package viewmodel.jobs

import kotlinx.coroutines.flow.first
import mapper.mapToError
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.model.SelectorItem
import usecase.SelectorPreference
import viewstate.ArticleViewState.ErrorState
import viewstate.ArticleViewState.ReadyState

/** Fetches newspaper publications.*/
internal suspend fun SelectorDialogViewModel.fetchPublications() {
    val publications = selectorPreferences.fetchPublications()

    publications.onSuccess { publications ->
        val savedValue = regionPreferences(SelectorPreference.Key.Region).first()
        val items = publications.map { start ->
            SelectorItem(
                name = start.name,
                value = start,
                selected = false
            )
        }
        // No saved value gives a null start item.
        val startItems = savedValue?.let {
            SelectorItem(
                name = it.name,
                value = it,
                selected = false
            )
        }
        updateItemsHeader(items = items, start = startItems).run {
            // An empty combined list is shown as NoResults, not as an empty ready state.
            mutableItems.value = if (isEmpty()) {
                ErrorState(
                    ErrorType.NoResults()
                )
            } else {
                ReadyState(this)
            }
        }
    }.onFailure { throwable ->
        mutableItems.value = throwable.mapToError()
    }
}
