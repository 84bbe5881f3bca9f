/*
 * Reflects voice-over progress on its toolbar menu item. Loading puts an indeterminate spinner in
 * place of the item, and a ready state clears the action view so the item shows normally again. An
 * error shows a toast with the error's title, then clears the action view in the same way.
 */
package app.article.observers

import android.content.res.Resources
import android.util.TypedValue
import com.google.android.material.progressindicator.CircularProgressIndicator
import viewstate.ArticleViewState
import nl.selsaren.pubble.article.ui.ArticleFragment
import app.ui.viewutil.showToast
import solidam.nedag.R.id as Ids

class VoiceOverStateHandler(private val fragment: ArticleFragment) {

    operator fun invoke(voiceOverState: ArticleViewState<*>) {
        val voiceOverMenuItem = fragment.binding.toolbarLayout.toolbar.menu.findItem(Ids.menu_item_voice_over)

        when (voiceOverState) {
            is ArticleViewState.LoadingState -> {
                voiceOverMenuItem.actionView = CircularProgressIndicator(fragment.requireContext(), null).apply {
                    isIndeterminate = true
                    // The 22 dp size uses the system display metrics, not the fragment's context;
                    // for example, at density 2.0 it becomes 44 px.
                    indicatorSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        22f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
            is ArticleViewState.ReadyState -> {
                voiceOverMenuItem.actionView = null
            }
            is ArticleViewState.ErrorState -> {
                showToast(fragment.requireContext(), voiceOverState.error.getTitle(fragment.requireContext()))
                voiceOverMenuItem.actionView = null
            }
        }
    }
}
