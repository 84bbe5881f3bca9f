/*
 * One completion flag goes to a suspend invoke that reports only success or failure.
 */
package app.action

interface CompletedPreferenceActions {

    sealed class Action {

        /**
         * isCompleted defaults to true, so SetPreference() with no argument marks completion.
         */
        data class SetPreference(
            val isCompleted: Boolean = true
        ) : Action()
    }

    suspend operator fun invoke(action: Action): Result<Unit>
}
