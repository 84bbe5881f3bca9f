package app.ui.wiring

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/** Nav options for entering the newspapers stand from elsewhere: it opens as a tab. */
class NewspapersStandAction(private val kind: Int, private val navController: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
        navOptions.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
    }
}
