/*
 * Keeps the region selector list live by combining the region items flow with the saved region
 * preference, rebuilding unselected selector items from both on each emission and writing each
 * updateItemsHeader result to mutableItems.
 */
package viewmodel.jobs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.model.SelectorItem
import usecase.SelectorItemsSource
import app.action.SessionManager
import viewstate.ArticleViewState.ErrorState
import viewstate.ArticleViewState.ReadyState

/** Fetches regions preferences items.*/
internal suspend fun SelectorDialogViewModel.fetchRegions() {
    val source = getSelectorItems(SelectorItemsSource.Key.Regions)
    val preference = getRegionPreference(SessionManager.Key.Region)
    // combine waits until both flows have emitted once, then re-runs on a new value from either.
    val primarySource = source.combine(preference) { items, value ->
        val itemsHeader = items.map { start ->
            SelectorItem(
                name = start.id,
                value = start,
                selected = false
            )
        }
        val itemsHeader1 = value?.let {
            SelectorItem(
                name = it.id,
                value = it,
                selected = false
            )
        }
        updateItemsHeader(items = itemsHeader, start = itemsHeader1)
    }.catch {
        // catch covers the two sources and this lambda; after it the flow completes, so the list
        // stops updating.
        mutableItems.value = ErrorState(
            ErrorType.Generic
        )
    }
    primarySource.collectLatest { items ->
        mutableItems.value = if (items.isEmpty()) {
            ErrorState(
                ErrorType.NoResults()
            )
        } else {
            ReadyState(items)
        }
    }
}
