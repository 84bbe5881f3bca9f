/*
 * Connects saved-article calls on the remote API with a local store and a paged list. Adding,
 * removing and refreshing write to the local store only after the remote call succeeds. Adding and
 * removing then invalidate the latest paging source so the pager reloads from the API. Saved state
 * is observed from the local store only.
 */
package app.banners

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.article.SavedArticle
import app.article.SavedArticleKey
import app.domain.SavedArticlesLocalDataSource
import app.remote.ArticleApi
import app.repository.SavedArticlesRepository
import kotlinx.coroutines.flow.Flow

internal class SavedArticlesRepositoryImpl(
    private val savedArticlesLocalDataSource: SavedArticlesLocalDataSource,
    private val savedArticlesRemoteDataSource: ArticleApi,
) : SavedArticlesRepository {
    /**
     * Holds the source the pager's factory made last. It is null until the pager first creates a
     * source, and invalidation reaches only this source.
     */
    private var pagingSource: SavedArticlesPagingSource? = null

    /**
     * A failed result is returned unchanged and leaves the local store as it was.
     */
    override suspend fun refreshSavedArticles(): Result<List<SavedArticleKey>> =
        savedArticlesRemoteDataSource.fetchConfig().also { result ->
            if (result.isSuccess) savedArticlesLocalDataSource.saveArticles(result.getOrThrow())
        }

    override fun observeSaved(articleId: Int, articleType: String): Flow<Boolean> =
        savedArticlesLocalDataSource.observeSavedArticles(articleId, articleType)

    override fun pagedSavedArticles(): Flow<PagingData<SavedArticle>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = {
                SavedArticlesPagingSource(savedArticlesRemoteDataSource).also { pagingSource = it }
            },
        ).flow

    override suspend fun addSavedArticle(articleId: Int, articleType: String): Result<Boolean> =
        savedArticlesRemoteDataSource.putSavedArticle(articleId, articleType).onSuccess {
            savedArticlesLocalDataSource.saveArticle(articleId, articleType)
            // Invalidation makes Paging call the factory again, which creates a new source and
            // stores it in pagingSource.
            pagingSource?.invalidate()
        }

    override suspend fun removeSavedArticle(articleId: Int, articleType: String): Result<Boolean> =
        savedArticlesRemoteDataSource.deleteSavedArticle(articleId, articleType).onSuccess {
            savedArticlesLocalDataSource.deleteSavedArticle(articleId, articleType)
            pagingSource?.invalidate()
        }
}
