/*
 * Routes one untyped value by branch to four handlers on four receiver types. Branch 0 updates a
 * page counter on an ArticleFragment, and branch 1 handles a reader event on a ReaderViewModel.
 * Branch 2 acts on a navigation step for a BootstrapFragment, and any other branch sets a keyword
 * filter on a BriveDorViewModel. Work launched in viewModelScope is cancelled when that view model
 * is cleared.
 */
package app.articles.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import bootstrap.NavigationStep
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ReaderStateChange
import navigation.NavigationDestination
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel

class ReaderEventHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    @JvmField val branch: Int,
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when (branch) {
        0 -> invoke(value as PageIndicatorState)
        1 -> invoke(value as ReaderStateChange)
        2 -> invoke(value as NavigationStep)
        else -> invoke(value as String?)
    }

    operator fun invoke(state: PageIndicatorState) {
        val target = receiver as ArticleFragment
        // With one image the counter is hidden; with total 3 and current 2 it shows "2/3". The
        // text is set even while hidden.
        target.binding.articleImageCollection.visibility = if (state.total > 1) View.VISIBLE else View.GONE
        target.binding.articleImageCollection.text = "${state.current}/${state.total}"
    }

    operator fun invoke(readerStateChange: ReaderStateChange) {
        val target = receiver as ReaderViewModel
        // launch returns at once; the handler runs later in the view model's scope and is dropped
        // if the view model is cleared first.
        target.viewModelScope.launch {
            when (readerStateChange) {
                ReaderStateChange.SELECT_ALTERNATES -> handleAlternatesSelectedEvent(target)
            }
        }
    }

    operator fun invoke(navigationStep: NavigationStep) {
        val target = receiver as BootstrapFragment
        when (navigationStep) {
            NavigationStep.BACK -> {
                // This call runs before the close coroutine is started.
                F0.d_2.j(target).l()
                val viewModel = target.navigationViewModel
                // close runs in the navigation view model's scope rather than a fragment scope, so
                // it continues while that view model lives.
                viewModel.viewModelScope.launch { close(viewModel) }
            }

            NavigationStep.FORWARD -> target.navigationViewModel.navigate(NavigationDestination.AfterBootstrap)
        }
    }

    operator fun invoke(keyword: String?) {
        val target = receiver as BriveDorViewModel
        val filterState = target.filterState
        // update retries the lambda if filterState changes concurrently, so the copy starts from
        // the latest query and keeps its other fields; a null keyword is stored as-is.
        filterState.update { briveDorQueryData ->
            briveDorQueryData.copy(keyword = keyword)
        }
    }
}
