/*
 * Saves the chosen publication in app preferences.
 */
package app.usecase

import app.action.PublicationPreferenceActions
import app.repository.AppPreferenceRepository

class PersistPublicationPreference(
    private val appPreferenceRepository: AppPreferenceRepository
) : PublicationPreferenceActions {

    /**
     * The parameter type already is SetPublication, so no cast is needed, and a repository error
     * becomes a failed Result.
     */
    override suspend fun invoke(action: PublicationPreferenceActions.Action.SetPublication) =
        runCatching {
            appPreferenceRepository.setPublication(action.publication)
        }
}
