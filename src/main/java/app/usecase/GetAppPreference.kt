package app.usecase

import app.action.AppPreferenceActions
import app.repository.AppPreferenceRepository

class GetAppPreference(
    private val appPreferenceRepository: AppPreferenceRepository
) : AppPreferenceActions {

    /**
     * params is ignored; every call returns the repository's preferences as they are.
     */
    override operator fun invoke(params: AppPreferenceActions.Params) =
        appPreferenceRepository.preferences()
}
