package app.detail.provider

import app.detail.model.ArticleDetail
import app.detail.model.ArticleRequest

/** Looks up an article's details for the reader. */
interface ArticleDetailProvider {
    suspend fun getArticleDetail(request: ArticleRequest): Result<ArticleDetail>
}
