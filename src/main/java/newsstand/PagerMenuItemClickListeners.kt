package newsstand

import android.view.MenuItem
import app.article.Destination2
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment

/** The stand's account menu item: opens the settings (account) screen. */
class AccountMenuItemClickListener(private val fragment: NewspapersStandPagerFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.mainNavigationViewModel.emitRoute(Destination2.SettingsDestination)
        return true
    }
}

/** The stand's downloads menu item: opens the downloaded newspapers. */
class DownloadsMenuItemClickListener(private val fragment: NewspapersStandPagerFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.mainNavigationViewModel.emitRoute(Destination2.DownloadOverviewDestination)
        return true
    }
}
