package app.action

/** Ends the user's session. */
interface UserStatusAction {
    sealed class Action {
        data object Logout : Action()
    }

    suspend operator fun invoke(action: Action): Result<Unit>
}
