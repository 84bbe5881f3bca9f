/*
 * execute takes the article named by its id and type string and answers with Result<Boolean>.
 */
package app.action

interface SaveArticleActions {

    sealed class Action {

        data class SaveArticle(
            val articleId: Int,
            val articleType: String
        ) : Action()
    }

    suspend fun execute(params: Action.SaveArticle): Result<Boolean>
}
