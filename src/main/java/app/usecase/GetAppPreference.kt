package app.usecase

import app.action.AppPreferenceActions
import app.repository.AppPreferenceRepository

class GetAppPreference(
    private val appPreferenceRepository: AppPreferenceRepository
) : AppPreferenceActions {

    /**
     * The one preference asked for is the font scale.
     */
    override operator fun invoke(params: AppPreferenceActions.Params) =
        appPreferenceRepository.observeFontScale()
}
