package app.action

interface GetArticleActions {

    sealed class Action {

        /**
         * Lookup needs both the numeric id and the type string.
         */
        data class GetArticle(
            val articleId: Int,
            val articleType: String
        ) : Action()
    }
}
