/*
 * Collects menu items from the view model's userState flow and turns each outcome into a state
 * emitted on selectedTab: a ready state for a non-empty list, a NoMenuConfigured error for an
 * empty one, or an error built from the thrown exception.
 */
package app.news.ui

import errorstate.errorStateOf
import app.flow.collectFlow
import logging.AppLog
import app.usecase.GetMenuItemsUseCase
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.exceptions.NoMenuItemsFoundException
import nl.selsaren.pubble.news.ui.BottomMenuViewModel
import kotlinx.coroutines.flow.catch

class BottomMenuLoadCoroutine(private val viewModel: BottomMenuViewModel) {

    suspend fun run() {
        // catch only sees exceptions thrown upstream of it. After it emits the error state the
        // flow completes, so no later results are collected.
        viewModel.userState(GetMenuItemsUseCase.Params.Default).catch { throwable ->
            AppLog.d(throwable, "BottomMenu failed to load")
            viewModel.selectedTab.emit(
                errorStateOf(throwable)
            )
        }.collectFlow { result ->
            if (result.isNotEmpty()) {
                viewModel.selectedTab.emit(
                    ResultState.ReadyState(result)
                )
            } else {
                // An empty list throws nothing, so a new exception is built just for the log and
                // the state is a fixed NoMenuConfigured error rather than one from errorStateOf.
                AppLog.d(NoMenuItemsFoundException("bottom"), "BottomMenu failed to load")
                viewModel.selectedTab.emit(
                    ResultState.ErrorState(ErrorType.NoMenuConfigured)
                )
            }
        }
    }
}
