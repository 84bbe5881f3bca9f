/*
 * A saved article is named by both its numeric id and its type string; deleteSavedArticle takes
 * the pair and returns Result<Boolean>.
 */
package app.action

interface DeleteSavedArticleActions {

    sealed class Action {

        data class DeleteSavedArticle(
            val articleId: Int,
            val articleType: String
        ) : Action()
    }

    suspend fun deleteSavedArticle(action: Action.DeleteSavedArticle): Result<Boolean>
}
