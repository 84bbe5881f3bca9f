package app.action

interface ProcessRedirectUrlActions {

    sealed class Action {

        /**
         * Holds the URL as a plain String; it is not parsed here.
         */
        data class ProcessRedirectUrl(
            val redirectUrl: String
        ) : Action()
    }
}
