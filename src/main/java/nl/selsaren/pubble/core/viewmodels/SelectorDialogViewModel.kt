/*
 * Loads the items for a selector dialog, publications or regions depending on the "type"
 * navigation argument, and exposes them as a view state in which the stored choice is marked as
 * selected. Construction starts load, which shows a loading state, cancels any earlier load and
 * launches a fetch for the chosen type. The ready state carries a copied list whose selected flags
 * are set by value equality.
 */
package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import args.SelectorTypeArg
import app.action.PublicationPreferenceActions
import app.action.RegionPreferenceActions
import domain.RegionPreferences
import domain.SelectorItemsSource
import domain.SelectorPreferences
import app.action.SessionManager
import app.action.SourceLocationActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.SelectorItem
import app.article.SelectorType
import viewstate.ArticleViewState

internal class SelectorDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val selectorPreferences: SelectorPreferences,
    private val regionPreferences: RegionPreferences,
    internal val selectorRepository: PublicationPreferenceActions,
    private val getSelectorItems: SelectorItemsSource,
    private val getRegionPreference: SessionManager,
    internal val setRegionPreference: RegionPreferenceActions,
    private val selectorUseCase: SourceLocationActions
) : ViewModel() {

    private var loadJob: Job? = null

    /**
     * A missing "type" key falls back to "none". A key that is present with a null value throws
     * during construction.
     */
    val selectorType: SelectorTypeArg = SelectorTypeArg(
        if (savedStateHandle.contains("type")) {
            savedStateHandle.get<String>("type")
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        } else {
            "none"
        }
    )

    private val mutableItems = MutableLiveData<ArticleViewState<List<SelectorItem<*>>>>()
    val items: LiveData<ArticleViewState<List<SelectorItem<*>>>> = mutableItems

    internal val mutableLoading = MutableLiveData<ArticleViewState<Boolean>>()
    val loading: LiveData<ArticleViewState<Boolean>> = mutableLoading

    init {
        load()
    }

    fun load() {
        // The loading state is set before the type is checked, so it is already posted when load
        // throws for an unsupported type.
        mutableItems.value = ArticleViewState.LoadingState(silent = false)
        // Cancelling the previous job keeps a slower earlier fetch from overwriting the items of a
        // later load call.
        loadJob?.cancel()
        // Only PUBLICATION and REGION launch a fetch. Any other value throws
        // IllegalStateException, and because init calls load, that exception escapes the
        // constructor.
        loadJob = when (SelectorType.fromValue(selectorType.value)) {
            SelectorType.PUBLICATION -> viewModelScope.launch {
                val publications = getSelectorItems.getPublications()
                mutableItems.value = ArticleViewState.ReadyState(
                    publications.withSelection(selectorPreferences.getSelectedPublication())
                )
            }
            SelectorType.REGION -> viewModelScope.launch {
                val regions = getSelectorItems.getRegions()
                mutableItems.value = ArticleViewState.ReadyState(
                    regions.withSelection(regionPreferences.getRegion())
                )
            }
            else -> throw IllegalStateException("Invalid selector type: ${SelectorType.fromValue(selectorType.value).value}")
        }
    }

    /**
     * Builds a new list of the same size instead of changing the source items. An item is selected
     * when its value equals the selection's value: values [1, 2] against selection 2 give [false,
     * true], and with a null selection only items whose own value is null come out selected.
     */
    private fun ArrayList<SelectorItem<*>>.withSelection(selection: SelectorItem<*>?): ArrayList<SelectorItem<*>> {
        return ArrayList<SelectorItem<*>>(this.size).apply {
            this@withSelection.forEach { selectorItem ->
                add(
                    SelectorItem(
                        title = selectorItem.title,
                        value = selectorItem.value,
                        selected = selectorItem.value == selection?.value,
                    )
                )
            }
        }
    }
}
