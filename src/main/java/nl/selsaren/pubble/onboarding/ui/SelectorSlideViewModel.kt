/*
 * Backs the selector slide. At construction it reads the configured selector type and starts
 * either the publication or the region preference collector in viewModelScope, passing itself in
 * so the collector can fill the selection. An unrecognised type throws during construction, so the
 * view model is never created. The three selection properties below all refer to the same LiveData
 * object.
 */
package nl.selsaren.pubble.onboarding.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.article.ApplicationDetails
import app.article.SelectorType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.ui.onboarding.fetchPublicationPreference
import app.ui.onboarding.fetchRegionPreference

import app.action.PublicationPreferences
import app.article.Destination2
import app.action.SessionManager

import app.usecase.ObserveUserPreferencesUseCase

@HiltViewModel
internal class SelectorSlideViewModel @Inject constructor(
    private val applicationDetails: ApplicationDetails,
    observeAppPreferences: ObserveUserPreferencesUseCase,
    private val getRegionPreference: SessionManager,
) : ViewModel() {

    /**
     * The injected use case is exposed here under its PublicationPreferences type.
     */
    val publicationPreferences: PublicationPreferences = observeAppPreferences

    val mutableSelection = MutableLiveData<String>()

    val selection = mutableSelection

    /** The stored choice's name, as the collectors write it. */
    val selectedArticle = mutableSelection

    /**
     * These getters read through on every access and do not cache a value.
     */
    val regionPreferences get() = getRegionPreference

    val selectorValue get() = applicationDetails.onboardingSelectorType

    /** The selector dialog to open, set by the slide's button. */
    val selectorType = MutableLiveData<Destination2>()

    init {
        // The when covers all three constants. The type is read again on each access rather than
        // being stored.
        when (SelectorType.fromValue(applicationDetails.onboardingSelectorType)) {
            SelectorType.PUBLICATION -> {
                viewModelScope.launch { fetchPublicationPreference(this@SelectorSlideViewModel) }
            }

            SelectorType.REGION -> {
                viewModelScope.launch { fetchRegionPreference(this@SelectorSlideViewModel) }
            }

            SelectorType.NO_TYPE -> {
                // error throws IllegalStateException from init, so the view model is never
                // created.
                error("Invalid selector type: ${SelectorType.fromValue(applicationDetails.onboardingSelectorType).value}")
            }
        }
    }
}
