package nl.selsaren.pubble.domain.usecase

interface PersistAuthenticationStatusUseCase {
    sealed class Params {
        /** isAuthenticated: the user went through the authentication screens. */
        data class SetPreference(val isAuthenticated: Boolean) : Params()
    }

    suspend operator fun invoke(action: Params): Result<Unit>
}
