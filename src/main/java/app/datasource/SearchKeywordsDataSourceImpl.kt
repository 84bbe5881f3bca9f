/*
 * Backs SearchKeywordsDataSource with an ArticleSyncDao: observation returns its database
 * property, saving calls sync, and clearing calls loadLocal.
 */
package app.datasource

import app.database.ArticleSyncDao
import app.database.entities.SearchKeyword

class SearchKeywordsDataSourceImpl(
    private val searchKeywordsDao: ArticleSyncDao,
) : SearchKeywordsDataSource {
    override fun observeKeywords() = searchKeywordsDao.database

    override suspend fun saveKeyword(keyword: SearchKeyword) {
        searchKeywordsDao.sync(keyword)
    }

    override suspend fun clearKeywords() {
        searchKeywordsDao.loadLocal()
    }
}
