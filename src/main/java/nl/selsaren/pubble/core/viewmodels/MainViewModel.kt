/*
 * Turns consent prompt requests into a running preference observation. promptConsent puts the
 * onboarding flag into a replaying shared flow, and the init collector skips repeats and starts
 * one observation for each new flag, cancelling the one before. The values observed are collected
 * and dropped.
 */
package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ObserveAppPreferenceDataActions
import app.action.ObserveAppPreferencesActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.BottomNavMode

class MainViewModel(
    internal val consentRepository: ObserveAppPreferencesActions,
    internal val elleTec: ObserveAppPreferenceDataActions,
) : ViewModel() {

    /**
     * A replay of one lets the init collector, which starts asynchronously, still see a flag
     * emitted before it subscribed.
     */
    internal val consentEvents = MutableSharedFlow<Boolean>(replay = 1)
    internal val consentEventsFlow: Flow<Boolean> = consentEvents

    val bottomNavMode = MutableLiveData<BottomNavMode>()
    val consentState: LiveData<BottomNavMode> = bottomNavMode

    init {
        viewModelScope.launch {
            consentEventsFlow
                .distinctUntilChanged()
                .flatMapLatest {
                    consentRepository.observe(ObserveAppPreferencesActions.Action.Observe(it))
                }
                .collect()
        }
    }

    fun promptConsent(isOnboarding: Boolean) {
        viewModelScope.launch {
            consentEvents.emit(isOnboarding)
        }
    }
}
