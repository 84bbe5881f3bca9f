package app.repository

import app.article.Article

/**
 * One article, and the URL of its spoken version, by id and type.
 */
interface ArticleDataRepository {
    suspend fun fetchArticle(articleId: Int, articleType: String): Result<Article>

    suspend fun fetchVoiceOverUrl(articleId: Int, articleType: String): Result<String>
}
