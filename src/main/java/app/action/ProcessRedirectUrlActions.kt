/*
 * resolve turns a redirect URL string, wrapped in ProcessRedirectUrl, into a ProcessedInfo result.
 */
package app.action

import app.article.ProcessedInfo

interface ProcessRedirectUrlActions {

    sealed class Action {

        data class ProcessRedirectUrl(
            val redirectUrl: String
        ) : Action()
    }

    suspend fun resolve(action: Action.ProcessRedirectUrl): Result<ProcessedInfo>
}
