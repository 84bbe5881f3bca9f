package app.injection;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.MainActivityBinding;

import java.util.Iterator;

import nl.selsaren.pubble.MainActivity;

import intrinsics.Intrinsics;

import navigation.NavController;
import navigation.NavDestination;
import navigation.ParentSelector;

import sequences.Sequences;

/**
 * Keeps the bottom navigation selection in step with the current destination.
 */
public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination) {
        int stability = MainActivity.stability;
        MainActivity mainActivity = this.activity;

        Intrinsics.checkNotNullParameter("this$0", mainActivity);


        Intrinsics.checkNotNullParameter("<unused var>", navController);
        Intrinsics.checkNotNullParameter("destination", destination);
        MainActivityBinding binding = mainActivity.binding;
        // binding is set later by the activity. A destination change before that throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Menu menu = ((BottomNavigationView) binding.bottomNavigation).getMenu();
        Intrinsics.checkNotNullExpressionValue("getMenu(...)", menu);
        int size = menu.size();
        // Each item is compared with the destination and all its ancestors, so a nested screen
        // checks the tab of its enclosing graph. Items with no match are left as they are.
        for (int i5 = 0; i5 < size; i5++) {
            MenuItem item = menu.getItem(i5);
            int destinationStability = NavDestination.stability;
            // Walks from the destination up through its parents.
            for (Iterator iterator = Sequences.generateSequence(destination, ParentSelector.INSTANCE).iterator(); iterator.hasNext();) {
                NavDestination current = (NavDestination) iterator.next();
                if (current.id == item.getItemId()) {
                    item.setChecked(true);
                    // This leaves only the parent walk. The outer loop goes on to the next menu
                    // item.
                    break;
                }
            }
        }
    }
}
