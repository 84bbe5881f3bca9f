/*
 * Keeps the bottom navigation selection in step with the current navigation destination. On each
 * change it visits every menu item and checks any item whose id matches the destination or one of
 * its parent graphs.
 */
package app.injection;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import solidam.nedag.databinding.ActivityMainBinding;

import java.util.Iterator;

import nl.selsaren.pubble.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        MainActivity mainActivity = this.activity;

        Intrinsics.checkNotNullParameter(mainActivity, "this$0");


        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        ActivityMainBinding binding = mainActivity.binding;
        // A binding that is not yet set throws UninitializedPropertyAccessException, so the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Menu menu = ((BottomNavigationView) binding.navView).getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        int size = menu.size();
        // Each item is tested on its own. The break below ends only the hierarchy walk for the
        // current item, and this method checks items but never unchecks them.
        for (int i5 = 0; i5 < size; i5++) {
            MenuItem item = menu.getItem(i5);
            // Walks from the destination up through its parents.
            for (Iterator iterator = NavDestination.Companion.getHierarchy(destination).iterator(); iterator.hasNext();) {
                NavDestination current = (NavDestination) iterator.next();
                // Example: a detail screen nested in a graph whose id equals a menu item id checks
                // that item, because the graph appears in the hierarchy after the screen itself.
                if (current.getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
