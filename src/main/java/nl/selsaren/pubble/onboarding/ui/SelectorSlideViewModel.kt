package nl.selsaren.pubble.onboarding.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.article.ApplicationDetails
import app.article.SelectorType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.ui.onboarding.PublicationPreferenceCollector
import app.ui.onboarding.RegionPreferenceCollector

import preferences.AppPreferencesObserver
import app.action.SessionManager

import usecases.ObserveAppPreferencesUseCase

@HiltViewModel
internal class SelectorSlideViewModel @Inject constructor(
    private val applicationDetails: ApplicationDetails,
    observeAppPreferences: ObserveAppPreferencesUseCase,
    private val getRegionPreference: SessionManager,
) : ViewModel() {

    private val appPreferencesObserver: AppPreferencesObserver = observeAppPreferences

    val mutableSelection = MutableLiveData<String>()

    val selection = mutableSelection

    init {
        // The selector type is resolved once, at construction. Unknown throws
        // IllegalStateException from init, so the view model can't be created. The config must
        // yield Publication or Region.
        when (SelectorType.fromValue(applicationDetails.onboardingSelectorType)) {
            SelectorType.Publication -> {
                // Exactly one collector runs, and it is cancelled with viewModelScope when the
                // view model is cleared.
                viewModelScope.launch(block = PublicationPreferenceCollector(this, null))
            }

            SelectorType.Region -> {
                viewModelScope.launch(block = RegionPreferenceCollector(this, null))
            }

            SelectorType.Unknown -> {
                error("Invalid selector type: ${SelectorType.fromValue(applicationDetails.onboardingSelectorType).value}")
            }
        }
    }
}
