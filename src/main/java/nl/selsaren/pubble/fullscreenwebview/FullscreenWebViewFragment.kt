/*
 * Shows a web page full screen in a WebView, with a toolbar shaped by the navigation arguments.
 * Page load callbacks feed FullScreenWebViewViewModel.updateState. The fragment collects the view
 * model's state to toggle the error view, and its pageState to load URLs. The retry button reloads
 * the WebView and bumps loadCounter, which makes pageState emit again. Screen tracking runs on
 * each view creation when shouldTrackScreen is set.
 */
package nl.selsaren.pubble.fullscreenwebview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.hilt.fragments.HiltFullscreenWebViewFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import jsbridge.PubbleJsBridge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webview2.CallbackWebViewClient
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.fullscreenwebview.databinding.FragmentFullscreenWebviewBinding
import solidam.nedag.R
import viewstate.ArticleViewState
import app.subscription.WebViewSetup
import app.article.WebResourceContent
import javax.inject.Inject

@AndroidEntryPoint
class FullscreenWebViewFragment :
    HiltFullscreenWebViewFragment(R.layout.fragment_fullscreen_webview) {
    @Inject
    lateinit var pubbleJsBridge: PubbleJsBridge

    private val viewModel: FullScreenWebViewViewModel by viewModels()
    private val args: FullscreenWebViewFragmentArgs by navArgs()

    private val binding: FragmentFullscreenWebviewBinding by viewBinding(FragmentFullscreenWebviewBinding::bind)

    private val pubbleAppWebChromeClient: PubbleAppWebChromeClient by viewBinding(this) {
        PubbleAppWebChromeClient(binding.progressBar)
    }

    /**
     * The callbacks map a finished page to ReadyState and any load or HTTP error to ErrorState.
     */
    private val webViewConfig =
        CallbackWebViewClient(
            pageFinishedCallback = { viewModel.updateState(ArticleViewState.ReadyState(Unit)) },
            errorCallback = { _, _ -> viewModel.updateState(ArticleViewState.ErrorState()) },
            httpErrorCallback = { _, _ -> viewModel.updateState(ArticleViewState.ErrorState()) },
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val toolbar = binding.pubbleWebViewToolbar.webviewToolbar

        // A tab has no back arrow and shows the title argument; otherwise the arrow navigates up
        // and the title is cleared.
        if (args.isTab) {
            toolbar.navigationIcon = null
            toolbar.title = args.title
        } else {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            toolbar.title = null
        }

        toolbar.isVisible = args.showToolbar

        val webview = binding.webview
        WebViewSetup.setUp(
            webview,
            webViewConfig,
            pubbleAppWebChromeClient,
            pubbleJsBridge,
            viewModel.adConfiguration.enabled
        )
        // Retry reloads the WebView directly and bumps the counter so pageState re-emits, which
        // calls loadUrl again for FullScreen content.
        binding.errorView.setActionsForButtons {
            binding.webview.reload()
            viewModel.loadCounter.update { it + 1L }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed; the error view is visible only for ErrorState.
            viewModel.state.collect { state ->
                binding.errorView.isVisible = state is ArticleViewState.ErrorState
                if (state is ArticleViewState.ErrorState) ErrorView.showError(binding.errorView, state.error)
            }
        }
        // Loads the page of targetUrl, and again on every retry.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only FullScreen content triggers loading; other variants, such as the initial
            // placeholder Loaded value, are ignored.
            viewModel.pageState.collect { (content, _) ->
                if (content is WebResourceContent.FullScreen) binding.webview.loadUrl(content.url, content.headers)
            }
        }

        with(viewModel) {
            if (shouldTrackScreen) {
                // Launched in viewModelScope, so tracking is not cancelled when the view goes
                // away.
                viewModelScope.launch {
                    analytics.trackScreen(title)
                }
            }
        }
    }
}
