/*
 * Observes, saves and clears search keywords, streaming the whole keyword list on each change.
 */
package app.datasource

import app.database.entities.SearchKeyword
import kotlinx.coroutines.flow.Flow

interface SearchKeywordsDataSource {
    fun observeKeywords(): Flow<List<SearchKeyword>>

    suspend fun saveKeyword(keyword: SearchKeyword)

    suspend fun clearKeywords()
}
