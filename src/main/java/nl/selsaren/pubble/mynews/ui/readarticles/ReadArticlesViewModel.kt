/*
 * Builds the read-articles screen state by merging a paged stream of read articles with a podcasts
 * stream. The authentication status is observed first, and each distinct status starts a new
 * read-articles query, cancelling the one before it. Each paging page is mapped to teasers inside
 * the combine. The result is held as a StateFlow that starts from an empty ReadArticlesUiState and
 * runs eagerly for as long as the ViewModel lives.
 */
package nl.selsaren.pubble.mynews.ui.readarticles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.usecase.ObserveReadArticlesUseCase as ObserveReadArticlesInteractor
import app.usecase.ContentDependencies as PodcastsInteractor
import androidx.paging.map
import androidx.paging.cachedIn
import app.mapper.toTeaser
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import readarticles.ReadArticlesUiState
import app.action.GetUserStateUseCase as GetAuthenticationStatusUseCase
import app.usecase.ObserveReadArticlesUseCase
import app.usecase.ContentDependencies as PodcastsUseCase

/**
 * The opt-in is needed because flatMapLatest is marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ReadArticlesViewModel @Inject constructor(
    observeReadArticlesInteractor: ObserveReadArticlesInteractor,
    podcastsInteractor: PodcastsInteractor,
    getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase,
) : ViewModel() {

    /**
     * The constructor parameters are stored under their use-case names, but the import aliases
     * point each pair at the same type, so no conversion takes place.
     */
    private val readArticlesUseCase: ObserveReadArticlesUseCase = observeReadArticlesInteractor
    private val podcastsUseCase: PodcastsUseCase = podcastsInteractor
    private val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase = getAuthenticationStatusUseCase

    /**
     * combine emits only after both sources have emitted at least once; until then collectors see
     * the empty default state.
     */
    val uiState: StateFlow<ReadArticlesUiState> = combine(
        // Read articles follow the authentication status and are shared between collectors
        flow { emitAll(this@ReadArticlesViewModel.getAuthenticationStatusUseCase(GetAuthenticationStatusUseCase.Action.Get)) }
            .distinctUntilChanged()
            .flatMapLatest { authenticationStatus -> readArticlesUseCase() }
            // Each new view submits the same paging data again: cachedIn lets it be collected again
            .cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1),
        flow { emitAll(podcastsUseCase(PodcastsUseCase.Params.Default)) },
    ) { readArticles, podcasts -> ReadArticlesUiState(readArticles.map { it.toTeaser() }, podcasts) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReadArticlesUiState())
}
