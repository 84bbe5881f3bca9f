package nl.selsaren.pubble.article.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.GetAppPreferenceUseCase
import app.usecase.SetFontScaleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FontScaleDialogViewModel @Inject constructor(
    private val fontScaleUseCase: SetFontScaleUseCase,
    getAppPreference: GetAppPreferenceUseCase,
) : ViewModel() {

    /**
     * Backed by the preference flow, so observers see every later font-scale change, including
     * ones made here.
     */
    val fontScale = getAppPreference(GetAppPreferenceUseCase.Action.FontScale).asLiveData()

    /**
     * Only fontScale.value is persisted. The write is cancelled if the view model is cleared
     * first.
     */
    fun setFontScale(fontScale: FontScale) {
        viewModelScope.launch {
            fontScaleUseCase(SetFontScaleUseCase.Action.SetFontScale(fontScale.value))
        }
    }
}
