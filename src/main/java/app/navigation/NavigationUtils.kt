package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import solidam.nedag.R

object NavigationUtils {
    /** Single top: opening search or settings again adds no second copy. */
    @JvmField
    val DEFAULT_OPTIONS: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()

    /**
     * Opens a tab's graph the way the bottom navigation does: back to the start destination with
     * its state saved, so each tab keeps one back stack.
     */
    @JvmStatic
    fun navigateToGraph(navController: NavController, graphId: Int) {
        // The bootstrap (the graph's declared start) is left for good when the first tab opens.
        navController.popBackStack(R.id.bootstrap_graph, true)
        navController.navigate(
            graphId,
            null,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
                .build(),
        )
    }
}
