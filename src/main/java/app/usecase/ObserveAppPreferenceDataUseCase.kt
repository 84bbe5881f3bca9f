package app.usecase

import app.action.ObserveAppPreferenceDataActions
import app.datasource.AppPreferences
import kotlinx.coroutines.flow.Flow

class ObserveAppPreferenceDataUseCase(
    private val appPreferenceDataSource: AppPreferences,
) : ObserveAppPreferenceDataActions {


    /**
     * Each call returns the data source's flow directly: the menu loads once onboarding is done.
     */
    override fun invoke(params: ObservePreferenceUseCase.Params): Flow<Boolean> {
        return appPreferenceDataSource.observeOnboarded()
    }
}
