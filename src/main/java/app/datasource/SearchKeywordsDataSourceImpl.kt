package app.datasource

import app.database.ArticleSyncDao
import app.model.SearchKeyword

/**
 * Each operation is passed straight to the DAO with no mapping or validation.
 */
class SearchKeywordsDataSourceImpl(
    private val searchKeywordsDao: ArticleSyncDao,
) : SearchKeywordsDataSource {
    override fun observeKeywords() = searchKeywordsDao.getDatabase()

    override suspend fun saveKeyword(keyword: SearchKeyword) {
        searchKeywordsDao.sync(keyword)
    }

    override suspend fun clearKeywords() {
        searchKeywordsDao.loadLocal()
    }
}
