/*
 * Exposes the stored font scale preference as LiveData, which collects only while observed, and
 * writes a new scale through SetFontScaleUseCase. setFontScale launches the write in
 * viewModelScope, so the write is cancelled if the view model is cleared.
 */
package nl.selsaren.pubble.article.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.action.AppPreferenceActions
import app.action.FontScaleActions
import app.usecase.SetFontScaleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import fontscale.FontScale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FontScaleDialogViewModel @Inject constructor(
    private val fontScaleUseCase: SetFontScaleUseCase,
    getAppPreference: AppPreferenceActions,
) : ViewModel() {

    val scaleChangeData = getAppPreference(AppPreferenceActions.Params.FontScale).asLiveData()

    fun setFontScale(fontScale: FontScale) {
        viewModelScope.launch {
            fontScaleUseCase.setFontScale(FontScaleActions.Action.SetFontScale(fontScale.value))
        }
    }
}
