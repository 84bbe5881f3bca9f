package app.menu

import android.view.MenuItem
import solidam.nedag.R

/** Shows the account entry to a signed-in user and the settings entry to anyone else. */
fun updateMenuItem(item: MenuItem, authenticated: Boolean) {
    val pair: Pair<Int, Int> = if (authenticated) {
        Pair(R.drawable.profile, R.string.menu_item_account)
    }  else {
        Pair(R.drawable.edit, R.string.menu_item_settings)
    }
    val iconRes = pair.first
    val labelRes = pair.second
    with(item) {
        setIcon(iconRes)
        setTitle(labelRes)
    }
}
