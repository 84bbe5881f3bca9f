/*
 * Builds the saved-articles screen state and lets the screen delete a saved article. A paged
 * stream of saved articles is restarted for each distinct authentication status and combined with
 * a podcasts stream. Each SavedArticle is unwrapped to its article before it becomes a teaser.
 * Both use cases are called once in init, and the combined flow is held as an eagerly started
 * StateFlow that begins at an empty SavedArticlesUiState. Deletion runs as a fire-and-forget
 * coroutine and reports no result to its caller.
 */
package nl.selsaren.pubble.mynews.ui.savedarticles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.usecase.DeleteSavedArticleUseCase as DeleteSavedArticleInteractor
import app.usecase.ObserveSavedArticlesFlowUseCase as ObserveSavedArticlesInteractor
import app.usecase.ContentDependencies as PodcastsInteractor
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.paging.map
import androidx.paging.cachedIn
import app.action.DeleteSavedArticleActions
import app.article.SavedArticle
import app.mapper.toTeaser
import app.model.ArticleTeaser
import app.model.SearchResult
import savedarticles.SavedArticlesUiState
import app.usecase.DeleteSavedArticleUseCase
import app.action.GetUserStateUseCase as GetAuthenticationStatusUseCase
import app.usecase.ObserveSavedArticlesFlowUseCase
import app.usecase.ContentDependencies as PodcastsUseCase

/**
 * The opt-in is needed because flatMapLatest is marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SavedArticlesViewModel @Inject constructor(
    observeSavedArticlesInteractor: ObserveSavedArticlesInteractor,
    deleteSavedArticleInteractor: DeleteSavedArticleInteractor,
    podcastsInteractor: PodcastsInteractor,
    getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase,
) : ViewModel() {

    private val savedArticlesUseCase: ObserveSavedArticlesFlowUseCase = observeSavedArticlesInteractor
    private val removeArticleUseCase: DeleteSavedArticleUseCase = deleteSavedArticleInteractor

    /**
     * Declared without a value and assigned exactly once in init, so it is ready before the
     * constructor returns.
     */
    val uiState: StateFlow<SavedArticlesUiState>

    init {
        // Both use cases are invoked here, directly in init, so their flows exist as soon as the
        // ViewModel is built. Because of SharingStarted.Eagerly, collection of them also begins
        // right away.
        val podcasts = podcastsInteractor(PodcastsUseCase.Params.Default)
        val authenticationStatus = getAuthenticationStatusUseCase(GetAuthenticationStatusUseCase.Action.Get)
        // No state is emitted until both the saved articles and the podcasts have produced a first
        // value; until then the empty default holds.
        uiState = combine(
            // Saved articles follow the authentication status and are shared between collectors
            authenticationStatus
                .distinctUntilChanged()
                .flatMapLatest { status -> savedArticlesUseCase() }
                // Each new view submits the same paging data again: cachedIn lets it be collected again
                .cachedIn(viewModelScope)
                .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1),
            podcasts,
        ) { savedArticles, podcastItems -> SavedArticlesUiState(savedArticles.map<SavedArticle, SearchResult> { it.article.toTeaser() }, podcastItems) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SavedArticlesUiState())
    }

    /** Removes the article from the saved list (after the user confirmed). */
    fun deleteSavedArticle(teaser: ArticleTeaser) {
        // The delete runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            // The article id and its type are passed together to identify the saved entry to
            // remove.
            removeArticleUseCase.deleteSavedArticle(DeleteSavedArticleActions.Action.DeleteSavedArticle(teaser.articleId, teaser.type))
        }
    }
}
