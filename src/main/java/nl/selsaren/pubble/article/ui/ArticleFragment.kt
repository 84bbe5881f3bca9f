/*
 * Shows an article in a WebView and keeps the page, toolbar menu and back navigation in step with
 * the view models. When the view is created, the fragment registers its back-press callback, hides
 * the bottom navigation and sets up the WebView with its client, chrome client and JS bridge. It
 * then binds the toolbar actions to view-model calls. After that, LiveData and a flow from
 * ArticleViewModel decide which URL loads, whether the WebView is visible and how the voice-over
 * item looks. FontScaleDialogViewModel is scoped to this fragment, and the dialog writes its
 * choice there, so scaleChangeData here sets the text zoom.
 */
package nl.selsaren.pubble.article.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.article.WebResourceContent
import app.article.observers.HiltBaseFragment
import app.subscription.WebViewSetup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import event.observeEvent
import app.subscription.shareArticle
import javax.inject.Inject
import jsbridge.PubbleJsBridge
import kotlinx.coroutines.launch
import ui.toolbar.bindToolbarMenu
import ui.toolbar.bindArticleMenuState
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.article.databinding.FragmentArticleBinding
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import webview2.CallbackWebViewClient
import nl.selsaren.pubble.core.webview.PubbleAppWebChromeClient
import solidam.nedag.R

@AndroidEntryPoint
class ArticleFragment : HiltBaseFragment(R.layout.fragment_article) {

    private val mainViewModel: MainViewModel by activityViewModels()
    @get:JvmName("getArticleViewModel")
    internal val articleViewModel: ArticleViewModel by viewModels()
    private val fontScaleViewModel: FontScaleDialogViewModel by viewModels()

    /**
     * The extra lambda calls destroy on the binding's WebView. The binding is built from
     * requireView, so it can only be read while the view exists.
     */
    internal val binding: FragmentArticleBinding by viewBinding(
        this,
        { articleBinding: FragmentArticleBinding -> articleBinding.webview.destroy() },
    ) { FragmentArticleBinding.bind(requireView()) }

    private val backPressedCallback = BackPressedCallback()

    @Inject
    lateinit var pubbleJsBridge: PubbleJsBridge

    /**
     * The chrome client is built from the binding's progress bar, so it depends on the view just
     * as the binding does.
     */
    private val pubbleAppWebChromeClient: PubbleAppWebChromeClient by viewBinding(this) {
        PubbleAppWebChromeClient(binding.toolbarLayout.progressBar)
    }

    /**
     * The four lambdas, in order: call stopIfPlaying, set a ReadyState, post a NoConnection error
     * and post a Generic error. The two error lambdas ignore both of their arguments.
     */
    private val webViewCallbacks = CallbackWebViewClient(
        { articleViewModel.stopIfPlaying() },
        { articleViewModel.setState(ResultState.ReadyState(Unit)) },
        { _, _ -> articleViewModel.postState(ResultState.ErrorState(ErrorType.NoConnection)) },
        { _, _ -> articleViewModel.postState(ResultState.ErrorState(ErrorType.Generic)) },
    )

    /**
     * The callback calls remove before re-dispatching the back press. If it stayed registered,
     * onBackPressed would call this same callback again instead of reaching the activity.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            articleViewModel.stopIfPlaying()
            remove()
            // With this callback removed, the activity handles the back press itself
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner drops it when the view is destroyed, so it is
        // never left pointing at a dead view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView
        WebViewSetup.setUp(
            binding.webview,
            webViewCallbacks,
            pubbleAppWebChromeClient,
            pubbleJsBridge,
            articleViewModel.adConfiguration.enabled,
        )

        // The back item goes through the dispatcher rather than popping directly. That way
        // BackPressedCallback runs and playback stops first.
        binding.toolbarLayout.toolbar.bindToolbarMenu(
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { FontScaleDialogFragment().show(childFragmentManager, null) },
            { articleViewModel.emitShareEvent() },
            { articleViewModel.loadArticleVoiceOver() },
            { articleViewModel.saveArticle() },
            { articleViewModel.deleteArticle() },
        )

        val viewModel = articleViewModel
        // The collection runs in the view's lifecycle scope, so it is cancelled with the view and
        // never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combinedState.collect { binding.toolbarLayout.toolbar.bindArticleMenuState(it) }
        }
        viewModel.articleLiveData.observe(viewLifecycleOwner, ::loadArticle)
        viewModel.articleViewLoadState.observe(viewLifecycleOwner, ::onLoadStateChanged)
        viewModel.shareEvent.observeEvent(viewLifecycleOwner, this::shareArticle)
        viewModel.voiceOverLoadState.observe(viewLifecycleOwner, ::updateVoiceOverState)
        viewModel.voiceOverEnabled.observe(viewLifecycleOwner, ::toggleVoiceOver)

        fontScaleViewModel.scaleChangeData.observe(viewLifecycleOwner, ::scaleFonts)
    }

    private fun loadArticle(article: WebResourceContent?) {
        // Only a WebLoadRequest loads a URL with its headers. A null value or any other content
        // type leaves the WebView unchanged.
        if (article is WebResourceContent.WebLoadRequest) binding.webview.loadUrl(article.url, article.headers)
    }

    private fun onLoadStateChanged(state: ResultState<*>) {
        // INVISIBLE hides the page while keeping its layout space, so LoadingState hides it and
        // every other state shows it.
        binding.webview.visibility = if (state is ResultState.LoadingState) View.INVISIBLE else View.VISIBLE
    }

    private fun updateVoiceOverState(state: ResultState<*>) {
        // The item is enabled in every state except LoadingState. If the menu has no such item,
        // the safe call does nothing.
        binding.toolbarLayout.toolbar.menu.findItem(R.id.menu_item_voice_over)?.isEnabled =
            state !is ResultState.LoadingState
    }

    private fun toggleVoiceOver(visible: Boolean) {
        binding.toolbarLayout.toolbar.menu.findItem(R.id.menu_item_voice_over)?.isVisible = visible
    }

    private fun scaleFonts(scale: Int) {
        // The int goes straight into WebSettings.textZoom, which is a percentage. For example, 100
        // leaves text at its default size.
        binding.webview.settings.textZoom = scale
    }
}
