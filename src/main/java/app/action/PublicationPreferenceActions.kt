/*
 * Passes a NewspaperPublication to the operator invoke; the field is nullable, so a SetPublication
 * holding null is accepted too.
 */
package app.action

import app.article.NewspaperPublication

interface PublicationPreferenceActions {

    sealed class Action {

        data class SetPublication(
            val publication: NewspaperPublication?
        ) : Action()
    }

    suspend operator fun invoke(action: Action.SetPublication): Result<Unit>
}
