/*
 * Shows one article in a WebView with a toolbar, both driven by ArticleViewModel. onViewCreated
 * registers the back handler and the view-lifetime observers, then sets up the web view with
 * client callbacks that report page load state back to the view model. The page URL arrives later
 * through articleLiveData. Toolbar taps call view-model actions, whose results come back through
 * combinedState, voiceOverLoadState, voiceOverEnabled and shareEvent.
 */
package nl.selsaren.pubble.article.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.article.observers.AbstractHiltFragment
import app.article.WebResourceContent
import ui.toolbar.bindArticleMenuState
import ui.toolbar.bindToolbarMenu
import ui.toolbar.setVoiceOverEnabled
import ui.toolbar.setVoiceOverLoading
import app.subscription.WebViewSetup
import app.subscription.shareArticle
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import event.observeEvent
import javax.inject.Inject
import jsbridge.PubbleJsBridge
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.databinding.IncludeToolbarArticleFragmentBinding
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import viewstate.ArticleViewState as ResultState
import webview2.CallbackWebViewClient
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient

@AndroidEntryPoint
class ArticleFragment2 : AbstractHiltFragment() {
    val viewModel: ArticleViewModel by viewModels()
    override val toolbarEnabled: Boolean = true
    val toolbarBinding: IncludeToolbarArticleFragmentBinding by viewBinding(this) { binding.toolbarLayout }

    @Inject
    lateinit var pubbleJsBridge: PubbleJsBridge

    /**
     * Stops this article's voice-over, then removes itself before re-dispatching back. If it
     * stayed registered and enabled, the dispatcher would call it again and loop, so removing it
     * lets the next callback or the default handle the press.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.stopIfPlaying()
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

    private val pubbleAppWebChromeClient: PubbleAppWebChromeClient by viewBinding(this) {
        PubbleAppWebChromeClient(
            progressView = binding.toolbarLayout.progressBar,
            viewBinding = binding,
        )
    }

    /**
     * A new URL stops this article's voice-over. A finished page sets ReadyState at once, while
     * load and HTTP errors are posted as NoConnection and Generic, and their arguments are
     * ignored.
     */
    private val webViewClient = CallbackWebViewClient(
        urlCallback = { viewModel.stopIfPlaying() },
        pageFinishedCallback = { viewModel.setState(ResultState.ReadyState(Unit)) },
        errorCallback = { _, _ -> viewModel.postState(ResultState.ErrorState(ErrorType.NoConnection)) },
        httpErrorCallback = { _, _ -> viewModel.postState(ResultState.ErrorState(ErrorType.Generic)) },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // added again for a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        with(viewModel) {
            // Runs without repeatOnLifecycle, so the menu keeps collecting until the view is
            // destroyed, even while stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                combinedState.collect { state -> toolbarBinding.toolbar.bindArticleMenuState(state) }
            }
            voiceOverLoadState.observe(viewLifecycleOwner, Observer(this@ArticleFragment2::updateVoiceOverState))
            shareEvent.observeEvent(viewLifecycleOwner, this@ArticleFragment2::shareArticle)
            voiceOverEnabled.observe(viewLifecycleOwner, Observer(this@ArticleFragment2::toggleVoiceOver))
            // Only a WebLoadRequest loads a page, with its headers, and any other content or null
            // is ignored. LiveData delivers once the view is started, so the load follows
            // WebViewSetup below.
            articleLiveData.observe(viewLifecycleOwner) { content ->
                (content as? WebResourceContent.WebLoadRequest)?.let { binding.webview.loadUrl(it.url, it.headers) }
            }
        }

        with(binding.webview) {
            WebViewSetup.setUp(
                webView = this,
                webViewClient = this@ArticleFragment2.webViewClient,
                webChromeClient = pubbleAppWebChromeClient,
                pubbleJsBridge = pubbleJsBridge,
                adsEnabled = viewModel.adConfiguration.enabled
            )
        }
    }

    /**
     * Navigation goes through the back dispatcher, so backPressedCallback also runs and stops
     * playback.
     */
    override fun createToolbar(): View? = with(toolbarBinding) {
        toolbar.bindToolbarMenu(
            onNavigationClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onScaleFonts = { FontScaleDialogFragment().show(childFragmentManager, null) },
            onShareArticle = { viewModel.emitShareEvent() },
            onVoiceOver = { viewModel.loadArticleVoiceOver() },
            onSaveArticle = { viewModel.saveArticle() },
            onDeleteArticle = { viewModel.deleteArticle() },
        )
        toolbar
    }

    /**
     * The spinner shows only for LoadingState, and ReadyState and ErrorState both hide it.
     */
    private fun updateVoiceOverState(state: ResultState<Unit>) {
        toolbarBinding.toolbar.setVoiceOverLoading(state is ResultState.LoadingState)
    }

    private fun toggleVoiceOver(enabled: Boolean) {
        toolbarBinding.toolbar.setVoiceOverEnabled(enabled)
    }
}
