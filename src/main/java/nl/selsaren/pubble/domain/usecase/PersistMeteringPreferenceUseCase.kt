package nl.selsaren.pubble.domain.usecase

interface PersistMeteringPreferenceUseCase {
    sealed class Params {
        /** isEnabled: downloads may use a metered network without asking. */
        data class SetPreference(val isEnabled: Boolean) : Params()
    }

    suspend operator fun invoke(action: Params): Result<Unit>
}
