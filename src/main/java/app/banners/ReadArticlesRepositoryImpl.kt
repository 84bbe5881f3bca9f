/*
 * Exposes read articles as paged data and passes deletes and retention-period changes to the API,
 * with each result wrapped in a Result. The Pager factory keeps the source it created last, so a
 * successful delete can invalidate it.
 */
package app.banners

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ApiService
import app.article.Article
import app.article.RetentionPeriod
import kotlinx.coroutines.flow.Flow
import app.repository.ContentStore

/**
 * Implementation of [ContentStore] for [Article].
 */
class ReadArticlesRepositoryImpl(
    private val api: ApiService,
) : ContentStore {
    private var pagingSource: ReadArticlesPagingSource? = null

    override fun getPagingData(): Flow<PagingData<Article>> {
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 20)
        return Pager(config = pagingConfig, initialKey = null) {
            ReadArticlesPagingSource(api).also { pagingSource = it }
        }.flow
    }

    override suspend fun deleteAllReadArticles(): Result<Boolean> {
        return runCatching { api.deleteReadArticles() }
            .onSuccess {
                // Invalidating makes the Pager create and record a fresh source, so the list
                // reloads without the deleted articles.
                pagingSource?.invalidate()
            }
    }

    override suspend fun putRetentionPeriod(retentionPeriod: RetentionPeriod): Result<Boolean> {
        return runCatching { api.updateReadRetentionPeriod(retentionPeriod.value) }
    }
}
