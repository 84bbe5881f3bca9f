package app.usecase

import app.article.FacetItem
import app.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLog

/**
 * The result categories (facets) of a keyword, for the header above the search results. A failed
 * lookup is logged and gives no categories.
 */
class SearchHistoryRepository(private val searchRepository: SearchRepository) {
    operator fun invoke(keyword: String): Flow<List<FacetItem>> = flow {
        val result = searchRepository.getSearchResultsInfo(keyword)
        result.exceptionOrNull()?.let { AppLog.logger.d(it, "Failed to load search categories") }
        emit(result.getOrNull()?.facets.orEmpty())
    }
}
