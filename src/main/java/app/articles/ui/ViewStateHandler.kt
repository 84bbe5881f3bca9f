/*
 * Routes one untyped value by branch to five handlers, each casting receiver to its own type.
 * Branch 0 toggles paging and scrolling for an ArticleFragment, and branch 1 sets a TextView's
 * text. Branch 2 renders an ArticleViewState in a PodcastFragment, and branch 3 reacts to a
 * SelectorDialogFragment's state. Any other branch sets the till date in a BriveDorViewModel
 * filter.
 */
package app.articles.ui

import android.view.View
import android.widget.TextView
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.core.ui.SelectorDialogFragment
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel
import solidam.nedag.R
import app.ui.viewutil.showToast
import viewstate.ArticleViewState
import nl.selsaren.pubble.core_ui.error.ErrorView

class ViewStateHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    @JvmField val branch: Int,
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when (branch) {
        0 -> invoke(value as Boolean)
        1 -> invoke(value as CharSequence?)
        2 -> invoke(value as ArticleViewState)
        3 -> handleSelectorState(value as ArticleViewState?)
        else -> invoke(value as Date?)
    }

    operator fun invoke(isEnabled: Boolean) {
        val target = receiver as ArticleFragment
        (target.T() as ArticlePagerFragment).binding.viewPager.isUserInputEnabled = isEnabled
        target.binding.scrollView.isScrollingEnabled = isEnabled
    }

    /**
     * A null text clears the TextView.
     */
    operator fun invoke(text: CharSequence?) {
        (receiver as TextView).text = text
    }

    operator fun invoke(articleViewState: ArticleViewState) {
        val target = receiver as PodcastFragment
        // LoadingState and ReadyState set all three views explicitly, so neither leaves a loader
        // or error from an earlier state on screen.
        when (articleViewState) {
            is ArticleViewState.LoadingState -> {
                val binding = target.binding22
                binding.contentLoader.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                binding.podcastRecyclerView.visibility = View.GONE
            }

            is ArticleViewState.ReadyState<*> -> {
                val binding = target.binding22

                binding.contentLoader.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.podcastRecyclerView.visibility = View.VISIBLE
            }

            is ArticleViewState.ErrorState -> {
                with(target.binding22) {
                    contentLoader.visibility = View.GONE
                    // When rows are already shown, the error is not displayed and the list stays
                    // visible. For example, a failed refresh with 12 podcasts leaves those 12 on
                    // screen. errorView visibility is then left as it was.
                    if (target.adapter.value.itemCount == 0 /* NO data */) {
                        podcastRecyclerView.visibility = View.GONE
                        ErrorView.showError(errorView, articleViewState.error)
                        errorView.visibility = View.VISIBLE
                    } else {
                        podcastRecyclerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun handleSelectorState(articleViewState: ArticleViewState?) {
        val target = receiver as SelectorDialogFragment
        // Only ReadyState and ErrorState lead to Z(); LoadingState and null do nothing.
        when (articleViewState) {
            is ArticleViewState.ReadyState<*> -> target.Z()
            is ArticleViewState.ErrorState -> {
                // On error the toast is shown first, then the same Z() call as for ReadyState
                // follows.
                showToast(target.S(), target.getString(R.string.something_went_wrong))
                target.Z()
            }
            else -> {}
        }
    }

    /**
     * A null till is stored as-is; update reapplies the copy if filterState changes concurrently.
     */
    operator fun invoke(till: Date?) {
        (receiver as BriveDorViewModel).filterState.update { briveDorQueryData ->
            briveDorQueryData.copy(till = till)
        }
    }
}
