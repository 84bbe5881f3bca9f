/*
 * setFontScale receives an integer scale inside SetFontScale and returns Result<Unit>.
 */
package app.action

interface FontScaleActions {

    sealed class Action {

            data class SetFontScale(
            val fontScale: Int
        ) : Action()
    }

    suspend fun setFontScale(action: Action.SetFontScale): Result<Unit>
}
