package app.ui.wiring

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import gallery.PopUpToOptions
import solidam.nedag.R

/** Nav options for another category inside the newspapers stand: it replaces the open stand. */
class NewspapersStandFunction(private val kind: Int, private val navController: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(R.id.newspapers_stand_graph, PopUpToOptions())
    }
}
