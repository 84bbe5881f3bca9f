/*
 * execute takes no argument and returns Result<Unit>; Refresh is a singleton action with ID 0 and
 * a fixed name.
 */
package app.action

interface RefreshActions {

    sealed class Action {

        data object Refresh : Action() {

            const val ID = 0

            override fun toString(): String {
                return "Refresh"
            }
        }
    }

    suspend fun execute(): Result<Unit>
}
