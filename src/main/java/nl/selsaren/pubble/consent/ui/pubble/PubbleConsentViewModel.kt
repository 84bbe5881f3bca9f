/*
 * Turns the consent configuration flow from AppConfigurationAction into LiveData and splits it
 * into title, description and consent list, each emitted only when it changes. selectedConsents
 * holds the ids chosen in the UI. It is seeded from ConsentRepository only when showCurrentConsent
 * is true. saveConsent reads the configuration again, builds a summary and hands it to
 * ConsentTracker, then publishes a result event that the fragment uses to close.
 */
package nl.selsaren.pubble.consent.ui.pubble

import app.analytics.Analytics2 as Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.action.AppConfigurationAction
import app.usecase.ConsentRepository
import consentmodel.ConsentChange
import app.consenttracking.ConsentTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import event.Event

/**
 * Loads the state for the consent modal to be displayed. Saves the approved consents and publishes
 * the result for the UI.
 */
class PubbleConsentViewModel(
    private val consentRepository: AppConfigurationAction,
    private val settingsRepository: ConsentRepository,
    private val consentSaver: ConsentTracker,
    val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) :
    ViewModel()
{


    /**
     * Consent ids the user has chosen. It starts empty, and saveConsent reads its current value.
     */
    val selectedConsents = MutableStateFlow(emptySet<String>())
    /**
     * The builder collects the flow while the LiveData is observed. All three mapped LiveData
     * fields share this single source.
     */
    private val consentState = liveData {
        consentRepository(AppConfigurationAction.Params).collect { emit(it) }
    }

    val titleLiveData = consentState.map { it.title }.distinctUntilChanged()
    val descriptionLiveData = consentState.map { it.description }.distinctUntilChanged()
    val consentsLiveData = consentState.map { it.consents }.distinctUntilChanged()
    private val mutableResult = MutableLiveData<Event<Unit>>()
    val result: LiveData<Event<Unit>> = mutableResult

    init {
        // A present argument must not be null; a missing one means false.
        val showCurrentConsent = if (savedStateHandle.contains("showCurrentConsent")) {
            savedStateHandle.get<Boolean>("showCurrentConsent")
                ?: throw IllegalArgumentException(
                    "Argument \"showCurrentConsent\" of type boolean does not support null values",
                )
        } else {
            false
        }
        // When showCurrentConsent is false the selection stays empty.
        viewModelScope.launch {
            if (showCurrentConsent) {
                selectedConsents.value = settingsRepository.loadSelectedConsents()
            }
        }
    }

    /**
     * Persists the consents approved in the modal.
     */
    fun saveConsent() {
        viewModelScope.launch {
            // first() suspends until the configuration flow emits, then takes that value instead
            // of reading the cached LiveData.
            val initialConsent = consentRepository(AppConfigurationAction.Params).first()
            val selected = selectedConsents.value
            // The summary is "full" when every configured id was selected. For ids [a, b], a
            // selection of {a, b, c} gives "full" and {a, c} gives "custom-ac", with ids joined
            // without a separator in set order. An empty configured list also gives "full", since
            // containsAll of nothing is true.
            val summary = initialConsent.consents
                .map { it.id }
                .takeIf { selected.containsAll(it) }
                ?.let { "full" }
                ?: ("custom-${selected.joinToString("")}")
            consentSaver.save(
                ConsentTracker.Action.Save(
                    ConsentChange.ConsentState(
                        state = initialConsent.name ?: "",
                        summary = summary,
                        selectedConsents = selected,
                    ),
                ),
            )
            // The event is set only after save returns. If save throws, no event is posted and the
            // modal stays open.
            mutableResult.value = Event(Unit)
        }
    }
}
