/*
 * Fetches one article by passing the action's id and type to the article repository and returning
 * its Result unchanged.
 */
package app.usecase

import app.action.GetArticleActions
import app.article.Article
import app.repository.ArticleDataRepository

class GetArticle(private val articleRepository: ArticleDataRepository) : GetArticleActions {
    override suspend fun getArticle(action: GetArticleActions.Action.GetArticle): Result<Article> = articleRepository.fetchArticle(action.articleId, action.articleType)
}
