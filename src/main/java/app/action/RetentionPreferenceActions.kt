/*
 * Sets a RetentionPeriod through the operator invoke, which answers with Result<Boolean> rather
 * than Unit.
 */
package app.action

import app.article.RetentionPeriod

interface RetentionPreferenceActions {

    sealed class Action {

        /**
         * Abstract on Action, so any subtype yields its period without a cast.
         */
        abstract val retentionPeriod: RetentionPeriod

        data class SetPreference(
            override val retentionPeriod: RetentionPeriod
        ) : Action()
    }

    suspend operator fun invoke(action: Action.SetPreference): Result<Boolean>
}
