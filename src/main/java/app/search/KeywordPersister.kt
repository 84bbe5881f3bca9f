/*
 * Saves one keyword through the view model's history repository. A failure is only logged, with
 * the cause's message or a fixed fallback, and is not rethrown.
 */
package app.search

import app.action.PersistKeywordActions
import app.article.SearchKeyword
import logging.AppLog
import nl.selsaren.pubble.search.ui.SearchViewModel

class KeywordPersister(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {

    suspend fun persist() {
        val repository = viewModel.historyRepository
        val result = repository.invoke(PersistKeywordActions.Action.PersistKeyword(SearchKeyword(keyword)))

        result.exceptionOrNull()?.let {
            AppLog.logger.d(it, it.cause?.message ?: "Failed to persist searchKeyword")
        }
    }
}
