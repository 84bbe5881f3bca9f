package nl.selsaren.pubble.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.action.PersistKeywordActions
import app.action.SearchActions
import app.action.SearchKeywordsFlowActions
import app.article.Article
import app.article.Keyword
import app.article.SearchQuery
import app.mapper.toTeaser
import app.model.SearchResult
import app.article.ApplicationDetails
import app.article.FacetItem as CategoryItem
import app.article.Keyword as SuggestionItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewstate.ArticleViewState as ResultState
import searchstate.FilterState
import searchstate.SearchState
import app.analytics.Analytics2
import app.usecase.DeleteSearchKeywordsUseCase
import app.usecase.ObserveSearchHistoryUseCase
import app.usecase.PersistSearchKeywordUseCase
import app.usecase.SearchArticlesUseCase
import app.usecase.SearchHistoryRepository

class SearchViewModel(
    private val repository: SearchArticlesUseCase,
    private val suggestionSource: SearchHistoryRepository,
    internal val historyRepository: PersistSearchKeywordUseCase,
    private val categoryRepository: ObserveSearchHistoryUseCase,
    private val preferences: DeleteSearchKeywordsUseCase,
    val analytics: Analytics2,
    private val searchUseCase: ApplicationDetails,
) : ViewModel() {
    /** [preferences] deletes the stored keywords: the name app.search reads it by. */
    internal val searchKeywordRepository get() = preferences

    /** Live data consumed by the UI for search result articles. */
    private val resultsLiveData: MutableLiveData<PagingData<SearchResult>> =
        MutableLiveData()
    /**
     * cachedIn keeps the loaded pages in the ViewModel scope. A new observer, for example after
     * rotation, reuses them instead of collecting the one-shot PagingData again.
     */
    val resultsState: LiveData<PagingData<SearchResult>> =
        resultsLiveData.asFlow()
            .cachedIn(viewModelScope)
            .asLiveData()

    /** Flow of keywords entered by the user to search. */
    private val keywordFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)

    /** Flow of suggestion state is initialized with an empty keyword. */
    private val suggestionsFlow: MutableStateFlow<SearchState> = MutableStateFlow(emptyState)
    /** Public state exposing the latest suggestion keyword. */
    val suggestionsState: LiveData<SearchState> = suggestionsFlow.asLiveData()

    /** Live data containing the latest suggestions. */
    private val suggestionsLiveData: MutableLiveData<List<SuggestionItem>> =
        MutableLiveData()
    val suggestions: LiveData<List<SuggestionItem>> = suggestionsLiveData

    /** Live data containing the categories of the search results. */
    private val categoriesLiveData: MutableLiveData<List<CategoryItem>> =
        MutableLiveData()
    val categories: LiveData<List<CategoryItem>> = categoriesLiveData

    /** Live data holding the state of the search shown by the screen. */
    private val filterLiveData: MutableLiveData<ResultState<FilterState>> =
        MutableLiveData()
    val filters: LiveData<ResultState<FilterState>> = filterLiveData

    /** Currently running job, if any. */
    var pendingJob: Job? = null

    init {
        // Loads the categories of the search results for every entered keyword
        viewModelScope.launch {
            // collectLatest cancels the previous keyword's suggestion stream when a new keyword
            // arrives, so stale suggestions are never posted.
            keywordFlow.collectLatest { keyword ->
                suggestionSource(keyword).collectLatest { items ->
                    categoriesLiveData.postValue(items)
                }
            }
        }
        // Loads the stored keywords shown as suggestions
        viewModelScope.launch {
            // This is not keyed by any keyword. There is one subscription for the ViewModel's
            // lifetime.
            categoryRepository.observe(SearchKeywordsFlowActions.Action.SearchKeywordsFlow).collectLatest { items ->
                items.getOrNull()?.let { suggestionsLiveData.postValue(it) }
            }
        }

        // Searches the articles for every entered keyword
        viewModelScope.launch {
            // The previous search is cancelled the same way. postValue can merge quick updates, so
            // only the latest PagingData reaches the UI.
            keywordFlow.collectLatest { keyword ->
                repository.observe(SearchActions.Action.Search(SearchQuery(keyword))).collectLatest { pagingData ->
                    resultsLiveData.postValue(pagingData.map<Article, SearchResult> { it.toTeaser() })
                }
            }
        }
    }

    /**
     * Called when search is triggered by the user.
     * - Emits the keyword to [keywordFlow] so suggestions update.
     * - Persists the keyword to history via [historyRepository].
     */
    fun search(keyword: String) {
        // This does not suspend, so UI listeners can call it directly. Replay of one hands the
        // latest keyword to both collectors in init. Empty keywords are not filtered out.
        keywordFlow.tryEmit(keyword)
        filterLiveData.value = ResultState.ReadyState(FilterState(keyword))

        viewModelScope.launch {
            // History is written before the search is logged, in the same coroutine.
            historyRepository(PersistKeywordActions.Action.PersistKeyword(Keyword(keyword)))
            analytics.logSearch(keyword)
        }
    }

    /**
     * emptyState is read by a property initializer, so it lives in the companion, which is ready
     * before any instance exists.
     */
    companion object {
        /** Default keyword state used whenever suggestions should be cleared. */
        private val emptyState: SearchState = SearchState(version = -1, keyword = "")
    }
}
