package app.usecase

import app.action.ObserveAppPreferenceDataActions
import app.datasource.AppPreferences
import kotlinx.coroutines.flow.Flow

class ObserveAppPreferenceDataUseCase(
    private val appPreferenceDataSource: AppPreferences,
) : ObserveAppPreferenceDataActions {


    /**
     * Each call returns the data source's flow directly. Nothing is cached or mapped here.
     */
    override fun observe(params: ObserveAppPreferenceDataActions.Action): Flow<AppPreferences> {
        return appPreferenceDataSource.observeData()
    }
}
