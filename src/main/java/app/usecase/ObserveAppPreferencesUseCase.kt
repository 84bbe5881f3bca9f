/*
 * Exposes two preference streams from one repository: the authenticated flag for an action, and a
 * connection flag for a key.
 */
package app.usecase

import app.action.ObserveAppPreferencesActions
import app.article.ApplicationDetails
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.map
import usecase.ConnectionPreference

class ObserveAppPreferencesUseCase(
    private val mapper: ApplicationDetails,
    private val appPreferenceRepository: AppPreferenceRepository,
) : ObserveAppPreferencesActions {
    /**
     * The action is not read; each call returns the repository's authenticated flow.
     */
    override fun observe(params: ObserveAppPreferencesActions.Action) = appPreferenceRepository.observeAuthenticated()

    /** Online unless offline mode is switched on. */
    override fun observe(key: ConnectionPreference.Key) = appPreferenceRepository.observeOfflineModeEnabled().map { !it }
}
