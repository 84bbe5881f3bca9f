/*
 * Declares a parameterless DeleteAccount object with ID 0 and a fixed name, and a suspend execute
 * returning Result<Unit>.
 */
package app.action

interface DeleteAccountActions {

    sealed class Action {

        data object DeleteAccount : Action() {

            const val ID = 0

            override fun toString(): String {
                return "DeleteAccount"
            }
        }
    }

    suspend fun execute(): Result<Unit>
}
