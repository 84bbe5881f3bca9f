/*
 * Holds the pager's category state in a flow that starts as Loading, plus a refresh counter
 * starting at zero. On creation it launches StandPagerInitCoroutine with itself in viewModelScope,
 * which cancels it when the view model is cleared.
 */
package nl.selsaren.pubble.newspapersstand.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.ApplicationDetails as StandTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.action.NewspaperCategoriesAction as StandRepository
import app.usecase.GetNewspaperCategoriesUseCase as StandRepositoryImpl

class NewspapersStandPagerViewModel(repository: StandRepositoryImpl, val analytics: StandTracker) : ViewModel() {

    val repository: StandRepository = repository

    val refreshTrigger = MutableStateFlow(0L)

    val mutableUiState = MutableStateFlow<CategoriesState>(CategoriesState.Loading())

    /**
     * This is the same flow object as mutableUiState, not a read-only view, so a write through
     * either name is seen through both.
     */
    val uiState: MutableStateFlow<CategoriesState> = mutableUiState

    init {
        viewModelScope.launch { StandPagerInitCoroutine(this@NewspapersStandPagerViewModel).invoke() }
    }
}
