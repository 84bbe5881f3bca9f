/*
 * Keeps the main activity's UI in step with two view-model flows while the activity is at least
 * CREATED. repeatOnLifecycle starts the block on reaching that state, cancels both child
 * coroutines when the activity drops below it, and starts them again on return, so invoke suspends
 * until the activity is destroyed. One collector hands each consent event to the feature handler
 * and wires its results to the app updater. The other rebuilds the bottom navigation menu from the
 * bottom menu state. The two launches run concurrently and share only the activity.
 */
package app.injection

import android.view.Menu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.article.Icon2
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import logging.AppLog
import app.news.ui.BottomMenuState
import app.screens.FlowCollectHelper.Companion.collect
import viewstate.ArticleViewState
import kotlinx.coroutines.launch
import nl.selsaren.pubble.MainActivity
import solidam.nedag.R

class InitObserversCoroutine(private val activity: MainActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                // A button click starts the app updater; a failure is logged with its message and
                // handed to handleConsentFailure.
                collect(activity.mainViewModel.consentEventsFlow) {
                    activity.featureHandler.show(
                        activity = activity,
                        event = it,
                        // The modal is done: the vendor consent manager hands the consent on.
                        onButtonClick = { activity.appUpdater.start() },
                        callback = { message ->
                            AppLog.error("Failed to checkConsent with ${activity.featureHandler} $message")
                            activity.appUpdater.handleConsentFailure()
                        },
                    )
                }
            }
            launch {
                // Looked up once per launch, before collecting; requireViewById throws if nav_view
                // is absent from the activity's layout.
                val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(activity, R.id.nav_view)
                collect(activity.bottomMenuViewModel.uiState) { state: BottomMenuState ->
                    val stateItems = state.itemState
                    // Only a ready item list, with the flag also set, rebuilds the menu; any other
                    // state leaves the current menu as it is.
                    if (stateItems is ArticleViewState.ReadyState && state.isReadyToLoadBottomMenuItems) {
                        // Read before clear, because clearing the menu drops the current
                        // selection.
                        val selectedItemId = bottomNavigation.selectedItemId
                        val menu: Menu = bottomNavigation.menu
                        // Clearing first keeps each emission from adding its items on top of the
                        // previous ones.
                        menu.clear()
                        stateItems.data.forEach { menuItem ->
                            val item = menu.add(
                                Menu.NONE,
                                menuItem.id,
                                Menu.NONE,
                                menuItem.title,
                            )
                            // Items with a null icon are added without one.
                            menuItem.icon?.let {
                                // This when is an expression with no else, so it must cover every
                                // Icon2 case, and a new case needs a branch here to compile.
                                val res = when (it) {
                                    Icon2.Article -> R.drawable.article
                                    Icon2.News -> R.drawable.news
                                    Icon2.Calendar -> R.drawable.calendar
                                    Icon2.Brief -> R.drawable.newspaper
                                    Icon2.Opinion -> R.drawable.microphone_3
                                    Icon2.Puzzle -> R.drawable.puzzle_2
                                    Icon2.Veld -> R.drawable.field
                                    Icon2.Verslag -> R.drawable.reports
                                    Icon2.Video -> R.drawable.videoplayer
                                }
                                item.setIcon(res)
                            }
                        }
                        // An id of 0 is treated as nothing to restore.
                        if (selectedItemId != 0) {
                            // Restore the selection that was active before the menu was rebuilt.
                            bottomNavigation.selectedItemId = selectedItemId
                        }
                    }
                }
            }
        }
    }
}
