/*
 * Read articles come as paged data; clearing them and storing the retention period both suspend
 * and give a Result of Boolean.
 */
package app.repository

import androidx.paging.PagingData
import app.article.Article
import app.article.RetentionPeriod
import kotlinx.coroutines.flow.Flow

/**
 * The user's read articles.
 */
interface ContentStore {
    fun getPagingData(): Flow<PagingData<Article>>

    suspend fun deleteAllReadArticles(): Result<Boolean>

    suspend fun putRetentionPeriod(retentionPeriod: RetentionPeriod): Result<Boolean>
}
