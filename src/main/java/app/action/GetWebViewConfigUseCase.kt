package app.action

import app.article.WebResourceContent
import kotlinx.coroutines.flow.Flow

interface GetWebViewConfigUseCase {

    sealed class Action {
        /**
         * articleType is sent as a query parameter only when non-null.
         */
        data class GetArticle(val articleId: String, val articleType: String?) : Action()

        data class GetFullScreen(val url: String) : Action()
    }

    /**
     * Emits again whenever the user or the consent changes.
     */
    operator fun invoke(action: Action): Flow<Result<WebResourceContent>>
}
