/*
 * Passes a TopicSelection as the region to the operator invoke, which reports only success or
 * failure.
 */
package app.action

import app.article.TopicSelection

interface RegionPreferenceActions {

    sealed class Action {

        data class SetRegion(
            val region: TopicSelection
        ) : Action()
    }

    suspend operator fun invoke(action: Action.SetRegion): Result<Unit>
}
