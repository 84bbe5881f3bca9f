/*
 * Routes one untyped value by branch to three handlers, each casting receiver to a different type.
 * Branch 0 toggles an ArticleFragment's toolbar title, and branch 1 renders an ArticleViewState in
 * a SelectorDialogFragment. Any other branch formats a Date with a BriveDorFragment's
 * dateFormatter. invoke returns Any? so the Date branch can hand back its formatted result.
 */
package app.articles.ui

import android.view.View
import formatting.formatDate
import app.format.DateFormatStyle
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import nl.selsaren.pubble.core.ui.SelectorDialogFragment
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment
import viewstate.ArticleViewState
import nl.selsaren.pubble.core_ui.error.ErrorView

class DialogStateHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    @JvmField val branch: Int,
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> invoke(value as Boolean)
        1 -> invoke(value as ArticleViewState) /* ={LoadingState, ErrorState, ReadyState<List<*>>} */
        else -> invoke(value as Date)
    }

    operator fun invoke(visible: Boolean) {
        val target = receiver as ArticleFragment
        // GONE rather than INVISIBLE, so a hidden title frees its toolbar space.
        target.binding.toolbarTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    operator fun invoke(articleViewState: ArticleViewState) {
        val target = receiver as SelectorDialogFragment
        target.binding.apply {
            // Visibility is set before the when, so ReadyState hides both views, and each other
            // state shows exactly one.
            contentLoader.visibility =
                if (articleViewState is ArticleViewState.LoadingState) View.VISIBLE else View.GONE
            errorView.visibility =
                if (articleViewState is ArticleViewState.ErrorState) View.VISIBLE else View.GONE

            when (articleViewState) {
                is ArticleViewState.LoadingState -> {}
                is ArticleViewState.ReadyState<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val targetList = articleViewState.data as List<String>
                    target.selectorAdapter.submitList(targetList)
                }

                is ArticleViewState.ErrorState -> ErrorView.showError(errorView, articleViewState.error, "")
            }
        }
    }

    /**
     * Unlike the other handlers, this one returns a value: the date formatted in the Readable
     * style.
     */
    operator fun invoke(date: Date) =
        (receiver as BriveDorFragment).dateFormatter.formatDate(DateFormatStyle.Readable, date)
}
