/*
 * getArticle finds an article by its id plus type string and yields the Article inside a Result.
 */
package app.action

import app.article.Article

interface GetArticleActions {

    suspend fun getArticle(action: Action.GetArticle): Result<Article>

    sealed class Action {

        data class GetArticle(
            val articleId: Int,
            val articleType: String
        ) : Action()
    }
}
