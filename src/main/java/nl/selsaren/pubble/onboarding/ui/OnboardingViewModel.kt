/*
 * Holds the onboarding screen's state: the slide layouts from config, the current page index and a
 * selection flag. From the page index it derives the "last page" and "first page" flags that drive
 * the buttons. Construction starts initialStateCollector in viewModelScope.
 */
package nl.selsaren.pubble.onboarding.ui

import app.analytics.Analytics2 as Analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.article.OnboardingConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.ui.onboarding.initialStateCollector

import app.action.OnboardingCompletedAction
import app.action.CompletedPreferenceActions

import app.usecase.AppPreferenceUseCase
import app.usecase.PersistOnboardingPreference

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    onboardingConfig: OnboardingConfig,
    persistOnboardingPreference: PersistOnboardingPreference,
    val analytics: Analytics,
    appPreferenceUseCase: AppPreferenceUseCase,
) : ViewModel() {

    internal val completedPreferenceActions: CompletedPreferenceActions = persistOnboardingPreference

    internal val appPreferences: OnboardingCompletedAction = appPreferenceUseCase

    /**
     * This is read from config once, at construction.
     */
    val slideLayouts = MutableLiveData(
        onboardingConfig.slideLayouts,
    )

    val pageIndex = MutableLiveData(
        0,
    )

    internal val mutableSelection = MutableLiveData<Boolean>()
    val selection = mutableSelection

    init {
        viewModelScope.launch { initialStateCollector() }
    }

    /**
     * With 4 slides this is true for index 3 and above. If slideLayouts has no value, the bound
     * becomes -1, so every index gives true. The size is read only when pageIndex changes.
     */
    val viewState = pageIndex.map { it >= (slideLayouts.value?.size ?: 0) - 1 }

    /**
     * The value is true for index 0 only, and since pageIndex starts at 0, the first value is
     * true.
     */
    val viewEvents = pageIndex.map { it == 0 }
}
