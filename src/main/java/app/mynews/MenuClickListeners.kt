package app.mynews

import android.view.MenuItem
import app.article.Destination2
import nl.selsaren.pubble.mynews.ui.MyNewsFragment

/** The toolbar's account entry opens the account (settings) screen. */
class AccountMenuClickListener(private val fragment: MyNewsFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.navigationViewModel.emitRoute(Destination2.SettingsDestination)
        return true
    }
}

/** The toolbar's search entry opens search. */
class SearchMenuClickListener(private val fragment: MyNewsFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.navigationViewModel.emitRoute(Destination2.SearchDestination)
        return true
    }
}
