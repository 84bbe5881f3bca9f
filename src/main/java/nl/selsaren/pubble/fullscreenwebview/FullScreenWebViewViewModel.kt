/*
 * Reads the navigation arguments from the SavedStateHandle, asks GetWebViewConfigUseCase for the
 * content of targetUrl and exposes that content paired with a retry counter. The fragment reports
 * page load results through updateState, which feeds state. It bumps loadCounter on retry so that
 * pageState emits again. Construction throws IllegalArgumentException when targetUrl or a boolean
 * argument is present but null.
 */
package nl.selsaren.pubble.fullscreenwebview

import app.ads.AdConfiguration
import app.analytics.Analytics2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.WebResourceContent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import usecase.toWebResourceContent
import viewstate.ArticleViewState
import app.action.GetWebViewConfigUseCase
import javax.inject.Inject

@HiltViewModel
class FullScreenWebViewViewModel @Inject constructor(
    val adConfiguration: AdConfiguration,
    getWebViewConfigUseCase: GetWebViewConfigUseCase,
    val analytics: Analytics2,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing key falls back to "/", but a key present with a null value throws.
     */
    private val targetUrl: String =
        if (savedStateHandle.contains("targetUrl")) {
            savedStateHandle.get<String>("targetUrl")
                ?: throw IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value")
        } else {
            "/"
        }

    /**
     * Used as the tracked screen name; it defaults to "common_web_view" and is lowercased, so
     * "Home" becomes "home".
     */
    val title: String =
        (savedStateHandle.get<String>("title") ?: "common_web_view")
            .lowercase()

    // The toolbar arguments are only validated here, the fragment reads them itself
    init {
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("isTab") && savedStateHandle.get<Boolean>("isTab") == null) {
            throw IllegalArgumentException("Argument \"isTab\" of type boolean does not support null values")
        }
    }

    /**
     * An absent key means no screen tracking; a key present with null throws, like the toolbar
     * checks.
     */
    val shouldTrackScreen: Boolean =
        if (savedStateHandle.contains("shouldTrackScreen")) {
            savedStateHandle.get<Boolean>("shouldTrackScreen")
                ?: throw IllegalArgumentException("Argument \"shouldTrackScreen\" of type boolean does not support null values")
        } else {
            false
        }

    private val mutableState = MutableStateFlow<ArticleViewState<Unit>>(ArticleViewState.LoadingState(false))
    val state = mutableState

    /**
     * Incremented on each retry; because it is combined into pageState, unchanged content still
     * produces a new emission.
     */
    val loadCounter = MutableStateFlow(0L)

    val pageState: Flow<Pair<WebResourceContent, Long>> =
        run {
            // Started eagerly in viewModelScope, so the request begins at construction; until the
            // use case emits, collectors see the placeholder Loaded value.
            val lastContent: Flow<WebResourceContent> = getWebViewConfigUseCase(GetWebViewConfigUseCase.Action.GetFullScreen(targetUrl))
              .toWebResourceContent()
              .stateIn(viewModelScope,
                SharingStarted.Eagerly,
                WebResourceContent.Loaded("", emptyList())
                )

            // combine emits whenever either side changes, so a counter bump re-emits the latest
            // content.
            combine(lastContent, this.loadCounter) { content, counter -> content to counter }
        }

    /**
     * Rebuilds each case as a new instance, keeping only the error or the silent flag; the ready
     * case always carries Unit.
     */
    fun updateState(newState: ArticleViewState<Unit>) {
        mutableState.value =
            when (newState) {
                is ArticleViewState.ErrorState -> {
                    ArticleViewState.ErrorState(newState.error)
                }

                is ArticleViewState.LoadingState<*> -> {
                    ArticleViewState.LoadingState(newState.silent)
                }

                is ArticleViewState.ReadyState<Unit> -> {
                    ArticleViewState.ReadyState(
                        Unit,
                    )
                }
            }
    }
}
