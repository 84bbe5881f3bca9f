/*
 * Holds one article screen's state. It reads articleId from the saved-state arguments, fetches the
 * article once into articleState, and derives the toolbar's combinedState and the web view's
 * articleLiveData from it and from injected use cases. Save, delete and voice-over read
 * articleState.value and do nothing until the article has loaded. Voice-over media is cached in
 * currentAudio per article. Page load state and voice-over states sit in separate LiveData fields,
 * written through setState, postState, postVoiceOverState and loadArticleVoiceOver.
 */
package nl.selsaren.pubble.article.viewmodels

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.DeleteSavedArticleUseCase
import app.action.DeleteSavedArticleActions
import app.action.SaveArticleActions
import app.usecase.GetArticle
import app.usecase.CoreDependencies
import app.usecase.GetArticleVoiceOverMedia
import app.usecase.EventsFlowFactory
import article.ObserveJsBridgeCoroutine
import app.action.GetUserStateUseCase
import app.action.GetWebViewConfigUseCase
import app.usecase.ReadStateUseCase
import app.usecase.SaveArticleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.domain.model.AudioArticle
import app.action.GetArticleActions
import app.action.GetMediaActions
import app.action.ReadStateActions
import app.ads.AdConfiguration
import app.analytics.Analytics2
import app.article.Article
import app.article.AudioArticleItem
import app.article.WebResourceContent
import app.date.DateParser
import player.model.PubbleSessionPlayer

@HiltViewModel
class ArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val audioUseCase: GetArticleVoiceOverMedia,
    val adConfiguration: AdConfiguration,
    private val player: PubbleSessionPlayer,
    internal val analytics: Analytics2,
    internal val getArticleUseCase: GetArticle,
    internal val jsBridgeUseCase: EventsFlowFactory,
    getWebViewConfigUseCase: GetWebViewConfigUseCase,
    internal val isArticleSavedUseCase: ReadStateUseCase,
    private val saveArticleUseCase: SaveArticleUseCase,
    private val deleteArticleUseCase: DeleteSavedArticleUseCase,
    getUserAuthenticationStatusUseCase: GetUserStateUseCase,
    private val getArticleMetadataUseCase: CoreDependencies,
) : ViewModel() {
    /**
     * Throws IllegalArgumentException both when the key is absent and when it maps to null, with a
     * different message for each, so the rest of the class can rely on a non-null Int.
     */
    val articleId: Int = run {
        if (!savedStateHandle.contains("articleId")) {
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("articleId")
            ?: throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
    }

    private val mutableVoiceOverState = MutableLiveData<ResultState<Unit>>()
    val voiceOverState: LiveData<ResultState<Unit>> = mutableVoiceOverState

    /**
     * Starts false and is internal, so code in the same module can change it while the fragment
     * sees only voiceOverEnabled.
     */
    internal val mutableVoiceOverEnabled = MutableLiveData(false)
    val voiceOverEnabled: LiveData<Boolean> = mutableVoiceOverEnabled

    /**
     * Starts eagerly when the view model is created. It is null until the fetch returns, and it
     * stays null if the fetch fails, because getOrNull turns a failure into null.
     */
    val articleState: StateFlow<Article?> = flow {
        emit(getArticleUseCase.getArticle(GetArticleActions.Action.GetArticle(articleId, "InternetArticle")).getOrNull())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val userAuthenticationStatus = getUserAuthenticationStatusUseCase(GetUserStateUseCase.Action.Get)

    /**
     * combine waits for each source to emit once, so no UI state appears before the article loads.
     * flatMapLatest moves the saved-state query to the newest non-null article, and the ads flag
     * is emitted once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val combinedState = combine(
        articleState.filterNotNull().flatMapLatest { article ->
            isArticleSavedUseCase.execute(ReadStateActions.Action.ReadState(article.articleId, article.articleType))
        },
        userAuthenticationStatus,
        flow { emit(adConfiguration.enabled) },
    ) { isSaved, userAuthenticationStatus, adsEnabled ->
        ArticleUiState(
            isSaved,
            userAuthenticationStatus,
            adsEnabled
        )
    }

    /**
     * A failed config result becomes null. asLiveData collects only while observed, so value stays
     * null until the fragment observes it and the flow has emitted.
     */
    val articleLiveData: LiveData<WebResourceContent?> =
        getWebViewConfigUseCase(GetWebViewConfigUseCase.Action.GetArticle(articleId.toString(), null))
            .map { it.getOrNull() }
            .asLiveData()

    private val mutableShareEvent = MutableLiveData<Event<String>>()
    val shareEvent: LiveData<Event<String>> = mutableShareEvent

    private val mutableVoiceOverLoadState = MutableLiveData<ResultState<Unit>>()
    val voiceOverLoadState: LiveData<ResultState<Unit>> = mutableVoiceOverLoadState

    // Voice-over media fetched for this article, reused on later requests.
    private var currentAudio: AudioArticleItem? = null

    init {
        // The page's bridge events: its tracking calls and whether it offers a voice-over.
        viewModelScope.launch { ObserveJsBridgeCoroutine(this@ArticleViewModel)(this) }
        // Clears the cached voice-over whenever a different non-null article is emitted, so
        // loadArticleVoiceOver never reuses audio from an earlier article.
        viewModelScope.launch {
            articleState
                .filterNotNull()
                .distinctUntilChanged()
                .collect { _ ->
                    currentAudio = null
                }
        }
    }

    /**
     * A share event is emitted only when the config is a WebLoadRequest, with its shareUrl.
     * Otherwise the tap does nothing.
     */
    fun emitShareEvent() {
        // Reads the current value rather than collecting, so a tap before the config arrives
        // shares nothing.
        val config = articleLiveData.value as? WebResourceContent.WebLoadRequest
        val url = config?.shareUrl
        url?.let {
            mutableShareEvent.value = Event(it)
        }
    }

    /**
     * The delete uses the loaded article's id and type, not articleId from the arguments.
     */
    fun deleteArticle() {
        val article = articleState.value
        if (article != null) {
            viewModelScope.launch {
                deleteArticleUseCase.deleteSavedArticle(
                    DeleteSavedArticleActions.Action.DeleteSavedArticle(
                        articleId = article.articleId,
                        articleType = article.articleType,
                    ),
                )
            }
        }
    }

    fun loadArticleVoiceOver() {
        val article = articleState.value
        if (article != null) {
            viewModelScope.launch {
                // Non-silent loading is published before the fetch, so the fragment's spinner
                // shows until the ReadyState or ErrorState below.
                mutableVoiceOverLoadState.value = ResultState.LoadingState(false)
                // Cached media is reused when present. Otherwise an AudioArticle is built from the
                // article, using the first media URL and the first source name (null when absent),
                // with a live flag that is true only when display is non-null and isLiveArticle is
                // true.
                val audio = currentAudio ?: audioUseCase(
                    GetMediaActions.Action.GetMedia(
                        AudioArticle(
                            article.articleId,
                            article.articleType,
                            DateParser.parse(article.displayDate),
                            article.media?.firstOrNull()?.url,
                            article.headline,
                            article.intro,
                            article.metadata.accessLevel.name,
                            article.metadata.display?.isLiveArticle == true,
                            article.classification.sources.firstOrNull()?.name,
                            article.classification.name,
                            article.classification.body,
                            article.classificationArticleType,
                        ),
                    ),
                ).getOrNull()

                if (audio != null) {
                    player.loadTrack(audio)
                    mutableVoiceOverLoadState.value = ResultState.ReadyState(Unit)
                } else {
                    // A failed or null fetch publishes an ErrorState and leaves nothing for the player.
                    mutableVoiceOverLoadState.value = ResultState.ErrorState()
                }

                // Stores null after a failure, so the next tap fetches again. After a success, the
                // next tap reloads the same track without fetching.
                currentAudio = audio
            }
        }
    }

    /**
     * Stops only when the session's media id equals articleId as a string. For articleId 42, a
     * media id of "42" stops playback, while null metadata or "43" leaves it playing.
     */
    fun stopIfPlaying() {
        val mediaMetadataCompat = player.mediaSession.currentMetadata()
        if (mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == articleId.toString()) {
            player.stop()
        }
    }

    fun saveArticle() {
        val article = articleState.value
        if (article != null) {
            viewModelScope.launch {
                saveArticleUseCase.execute(
                    SaveArticleActions.Action.SaveArticle(
                        articleId = article.articleId,
                        articleType = article.articleType,
                    ),
                )
            }
        }
    }

    /**
     * Starts as non-silent loading until a web view callback reports ready or an error.
     */
    private val mutableArticleViewLoadState = MutableLiveData<ResultState<Unit>>(ResultState.LoadingState(false))
    /** The page's load state, as the web view's callbacks report it. */
    val articleViewLoadState: LiveData<ResultState<Unit>> = mutableArticleViewLoadState

    /**
     * Uses setValue, so it must run on the main thread, and the value is visible immediately.
     */
    fun setState(state: ResultState<Unit>) {
        mutableArticleViewLoadState.value = state
    }

    /**
     * Uses postValue, so it may be called from any thread. The value is applied later on the main
     * thread, and several posts before then leave only the last.
     */
    fun postState(state: ResultState<Unit>) {
        mutableArticleViewLoadState.postValue(state)
    }

    /**
     * Publishes a copy of [state] as the current voice-over state.
     */
    fun postVoiceOverState(state: ResultState<Unit>) {
        // As an expression this when must be exhaustive, so a new ResultState subtype needs its
        // own branch here.
        mutableVoiceOverState.value = when (state) {
            is ResultState.ErrorState -> ResultState.ErrorState(state.error)
            is ResultState.LoadingState -> ResultState.LoadingState(state.silent)
            is ResultState.ReadyState -> ResultState.ReadyState<Unit>(Unit)
        }
    }
}
