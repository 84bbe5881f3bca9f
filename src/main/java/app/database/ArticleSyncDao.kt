/*
 * Declares a keyword sync store whose sync runs three steps in a fixed order: it fetches remote
 * data for the keyword's text, saves the given keyword, then calls finish. The body sits in a
 * static companion function so a subclass that overrides sync can still run the same steps.
 * loadLocal is not part of this sequence.
 */
package app.database

import app.database.entities.SearchKeyword
import kotlinx.coroutines.flow.Flow

abstract class ArticleSyncDao {
    abstract val database: Flow<List<SearchKeyword>>

    abstract suspend fun fetchRemote(coroutineScope: String)

    abstract suspend fun loadLocal()

    abstract suspend fun saveFetched(searchKeyword: SearchKeyword)

    abstract suspend fun finish()

    open suspend fun sync(searchKeyword: SearchKeyword) {
        syncArticles(this, searchKeyword)
    }

    companion object {
        /**
         * The body of sync, reachable from the generated transaction wrapper that overrides it.
         */
        @JvmStatic
        suspend fun syncArticles(dao: ArticleSyncDao, searchKeyword: SearchKeyword) {
            dao.fetchRemote(searchKeyword.keyword)
            dao.saveFetched(searchKeyword)
            dao.finish()
        }
    }
}
