package nl.selsaren.pubble.core.ui

import app.action.PublicationPreferenceActions
import app.action.RegionPreferenceActions
import app.article.NewspaperPublication
import app.article.TopicSelection
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import model.SelectorItem
import viewstate.ArticleViewState

/**
 * Stores the picked region or publication and reports the outcome on the view model's loading
 * state: ready once stored, an error when storing failed.
 */
internal suspend fun selectItem(selection: SelectorItem<*>, viewModel: SelectorDialogViewModel) {
    val result = when (val value = selection.value) {
        is TopicSelection -> viewModel.setRegionPreference(RegionPreferenceActions.Action.SetRegion(value))
        is NewspaperPublication -> viewModel.selectorRepository(PublicationPreferenceActions.Action.SetPublication(value))
        else -> error("Unknown selection: $value")
    }
    viewModel.mutableLoading.value = result.fold(
        onSuccess = { ArticleViewState.ReadyState(true) },
        onFailure = { ArticleViewState.ErrorState(ErrorType.Generic) },
    )
}
