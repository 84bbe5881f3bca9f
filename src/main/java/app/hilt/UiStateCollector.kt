/*
 * Builds consent screen UI state by combining the repository's default screen content with the
 * view model's selected consent ids, and passes each result to a suspend callback.
 */
package app.hilt

import app.action.ConsentRepository
import app.article.ConsentScreenState
import app.consent.ConsentOption
import app.screens.collectInto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel

object UiStateCollector {
    suspend fun collect(viewModel: PubbleConsentViewModel, onEach: suspend (UiState) -> Unit) {
        val stateFlow = viewModel.consentRepository.observeScreen(ConsentRepository.Keys.Default)
        val selectionFlow = viewModel.selectedConsents
        // combine waits until both flows have emitted, then maps again whenever either one
        // changes.
        val uiFlow: Flow<UiState> = combine(stateFlow, selectionFlow, UiStateMapper::map)
        uiFlow.collectInto(onEach)
    }

    private object UiStateMapper {
        fun map(screenState: ConsentScreenState, selectedIds: Set<String>): UiState {
            // A missing title or description becomes an empty string.
            val title = screenState.title ?: ""
            val description = screenState.description ?: ""
            // An entry is required when it is not optional, and selected when its value is in
            // selectedIds; for example, value "ads" with the set {"ads"} is selected.
            val options = screenState.consents.map { dto ->
                ConsentOption(
                    title = dto.title,
                    description = dto.text,
                    categoryId = dto.value,
                    required = !dto.optional,
                    selected = selectedIds.contains(dto.value)
                )
            }
            return UiState(title, description, options)
        }
    }
}
