/*
 * execute takes an email and password wrapped in Credentials and returns Result<Unit>.
 */
package app.action

interface CredentialsActions {

    sealed class Action {

        data class Credentials(
            val email: String,
            val password: String
        ) : Action()
    }

    suspend fun execute(params: Action.Credentials): Result<Unit>
}
