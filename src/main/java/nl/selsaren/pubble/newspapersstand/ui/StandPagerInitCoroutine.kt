package nl.selsaren.pubble.newspapersstand.ui

import kotlinx.coroutines.flow.collectLatest

internal class StandPagerInitCoroutine(private val viewModel: NewspapersStandPagerViewModel) {
    suspend fun invoke() {
        // collectLatest cancels a fetch still running when refreshTrigger emits again, so an older
        // result never overwrites a newer one.
        viewModel.refreshTrigger.collectLatest {
            // Every refresh resets the UI to Loading before fetching.
            viewModel.mutableUiState.value = CategoriesState.Loading()

            val result = viewModel.repository.invoke()

            result
                .onSuccess { categories ->
                    // The grid page is only shown when it is enabled and there is more than one category
                    val hasGridPage = viewModel.analytics.showNewspapersCategoriesTabs && categories.size > 1
                    viewModel.mutableUiState.value = CategoriesState.Success(categories, showTabs = hasGridPage)
                }.onFailure { e ->
                    viewModel.mutableUiState.value = CategoriesState.Error(e)
                }
        }
    }
}
