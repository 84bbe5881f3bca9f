/*
 * Handles one incoming value according to a kind fixed at construction. Kind 0 treats the value as
 * a bottom-navigation event and the receiver as a NavController, and navigates to the tab. Any
 * other kind treats them as an article view state and an AccountFragment, and switches the
 * newsletter list and the failure widget. A null value, or a value or receiver that does not match
 * the kind, fails at its cast.
 */
package app.injection

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.article.BottomNavigationEvent
import app.bottomnav.toRoute
import logging.AppLog
import viewstate.ArticleViewState
import nl.selsaren.pubble.account.ui.AccountFragment

internal class MainEventHandler(private val kind: Int, private val receiver: Any) :
    (Any?) -> Unit {

    /**
     * The generic argument of ArticleViewState cannot be checked at runtime, so only the class
     * part of that cast is checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as BottomNavigationEvent
                val navigator = receiver as NavController
                try {
                    val startDestinationId = navigator.graph.findStartDestination().id
                    // The back stack is popped to the start destination and saved, and the target
                    // tab's saved stack is restored. Single-top stops repeated taps on the same
                    // tab from stacking copies.
                    navigator.navigate(
                        event.tabId,
                        event.route.toRoute(),
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .setPopUpTo(startDestinationId, inclusive = false, saveState = true)
                            .build(),
                    )
                } catch (error: IllegalArgumentException) {
                    // Only IllegalArgumentException, which navigate throws for an unknown
                    // destination, is caught; the event is then dropped and other exceptions
                    // propagate.
                    AppLog.error(
                        error,
                        "Failed to handle " +
                                "BottomNavigationEvent(${event.hashCode()}) " +
                                "tabId: ${event.tabId}, route: ${event.route}.",
                    )
                }
            }
            else -> {
                val state = p1 as ArticleViewState<List<Nothing>>
                val fragment = receiver as AccountFragment
                val binding = fragment.binding
                val recyclerView = binding.newsletters
                val fetchingFailedWidget = binding.fetchingFailed.root
                // Loading changes nothing, so the views keep whatever the previous state showed.
                when (state) {
                    is ArticleViewState.LoadingState -> {
                        // Nothing to do while loading.
                    }
                    is ArticleViewState.ErrorState -> {
                        // On error the list is hidden and the failure widget shown; the ready
                        // branch reverses both.
                        recyclerView.isGone = true
                        fetchingFailedWidget.isVisible = true
                    }
                    is ArticleViewState.ReadyState -> {
                        // The list is submitted before the view is made visible.
                        fragment.accountAdapter.submitList(state.value)
                        recyclerView.isVisible = true
                        fetchingFailedWidget.isGone = true
                    }
                }
            }
        }
    }
}
