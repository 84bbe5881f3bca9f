/*
 * execute takes a UserInfo action holding an email and returns Result<Unit>.
 */
package app.action

interface UserInfoActions {

    sealed class Action {

        data class UserInfo(
            val email: String
        ) : Action()
    }

    suspend fun execute(params: Action.UserInfo): Result<Unit>
}
