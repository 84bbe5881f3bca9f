package app.action

import app.datasource.AppPreferences
import kotlinx.coroutines.flow.Flow

interface ObserveAppPreferenceDataActions {

    sealed class Action {
        data object Observe : Action()
    }

    fun observe(params: Action): Flow<AppPreferences>
}
