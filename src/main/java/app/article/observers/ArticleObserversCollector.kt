/*
 * Keeps the toolbar's save/delete items and screen-view logging in step with view-model flows
 * while the fragment's view is at least started. collect suspends inside repeatOnLifecycle, so it
 * must be called from a coroutine owned by the fragment. Each time the view reaches STARTED, two
 * child collectors are launched, and both are cancelled when it drops below STARTED.
 */
package app.article.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.screens.FlowCollectHelper
import article.LogScreenViewCoroutine
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import solidam.nedag.R.id as Ids

/**
 * Collector for setting up observers in the ArticleFragment.
 */
class ArticleObserversCollector(
    private val fragment: ArticleFragment,
    private val viewModel: ArticleViewModel
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                FlowCollectHelper.collect(viewModel.combinedState) { state ->

                    fragment.binding.appBar.toolbar.menu.apply {
                        // With saving enabled, exactly one of save or delete shows, chosen by
                        // articleIsSaved; with saving disabled, neither shows.
                        findItem(Ids.menu_item_save_article).isVisible =
                            state.savedArticlesEnabled && !state.articleIsSaved
                        findItem(Ids.menu_item_delete_article).isVisible =
                            state.savedArticlesEnabled && state.articleIsSaved
                    }
                }
            }

            launch {
                FlowCollectHelper.collect(fragment.articleViewModel.articleState) { article ->
                    article?.let {
                        val articleViewModel = fragment.articleViewModel
                        // Logging runs in the view model's scope, so it outlives the
                        // lifecycle-bound collector; each non-null article emission starts one.
                        articleViewModel.viewModelScope.launch(
                            block = LogScreenViewCoroutine(articleViewModel, it)
                        )
                    }
                }
            }
        }
    }
}
