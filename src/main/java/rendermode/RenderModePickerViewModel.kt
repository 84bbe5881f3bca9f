/*
 * Backs the render-mode picker: the current mode comes from NewspaperRepository, and optionsState
 * turns each mode into the full list of rows the adapter shows. Selecting a row only writes the
 * mode to the repository, and the list changes when the repository emits that mode back through
 * observeRenderMode. save() writes nothing; it posts a new Event on options, which the fragment
 * treats as the signal to close.
 */
package rendermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import model.RenderModeItem
import nl.selsaren.newspaperreader.model.RenderMode
import newspaper.repository.NewspaperRepository

internal class RenderModePickerViewModel(
    val newspaperRepository: NewspaperRepository,
) : ViewModel() {
    /**
     * Shared eagerly with a replay of 1: the repository is collected from creation, and each new
     * observer starts from the latest mode. Every emission re-reads the supported render modes and
     * rebuilds the list.
     */
    val optionsState: LiveData<RenderModeState> = OptionsFlow(newspaperRepository.observeRenderMode().shareIn(viewModelScope, SharingStarted.Eagerly, 1), this).asLiveData()

    private val _options = MutableLiveData<Event<Unit>>()
    val options: LiveData<Event<Unit>> = _options

    init {
        // Started once when the view model is created; it runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { newspaperRepository.fetchLatestIssue() }
    }

    fun renderModeSelected(item: RenderModeItem.Item) {
        // No local state changes here, and the check mark moves only after observeRenderMode emits
        // the new mode.
        viewModelScope.launch { newspaperRepository.setRenderMode(item.mode) }
    }

    fun save() {
        _options.value = Event(Unit)
    }

    /**
     * Collecting this flow collects upstream once through an OptionsMapCollector, which emits one
     * state for each upstream value.
     */
    private class OptionsFlow(private val upstream: Flow<RenderMode>, val viewModel: RenderModePickerViewModel) : Flow<RenderModeState> {
        override suspend fun collect(collector: FlowCollector<RenderModeState>) = upstream.collect(OptionsMapCollector(collector, viewModel))

        private class OptionsMapCollector(
            private val collector: FlowCollector<RenderModeState>,
            private val viewModel: RenderModePickerViewModel,
        ) : FlowCollector<RenderMode> {
            // Example: with supported modes [A, B] and B current, the list is Header, Item(A, not
            // selected), Item(B, selected), Footer.
            override suspend fun emit(value: RenderMode) {
                val renderModes = viewModel.newspaperRepository.getSupportedRenderModes()
                val state = RenderModeState(value, listOf(RenderModeItem.Header()) + renderModes.map { renderMode ->
                    RenderModeItem.Item(renderMode.name, value == renderMode, renderMode)
                } + listOf(RenderModeItem.Footer()))
                collector.emit(state)
            }
        }
    }
}
