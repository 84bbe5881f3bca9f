/*
 * Returns the preferences' selected publication for any request, since the request itself is not
 * read.
 */
package app.usecase

import app.action.PublicationPreferences
import app.repository.AppPreferenceRepository

class ObserveUserPreferencesUseCase(
    private val appPreferenceRepository: AppPreferenceRepository,
) : PublicationPreferences {
    override fun observe(request: PublicationPreferences.Request) = appPreferenceRepository.selectedPublication()
}
