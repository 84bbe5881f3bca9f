/*
 * Binds the main activity's three required views to typed fields. inflate builds the layout
 * without a parent and passes it to bind, which finds each child by ID and either returns a
 * complete binding or throws.
 */
package solidam.nedag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import solidam.nedag.R;

/**
 * Main activity (activity_main): the navigation host above the mini-player container and the
 * bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout miniPlayerContainer;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView navView;

    public ActivityMainBinding(LinearLayout rootView, FrameLayout miniPlayerContainer, FragmentContainerView navHostFragment, BottomNavigationView navView) {
        this.rootView = rootView;
        this.miniPlayerContainer = miniPlayerContainer;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given here, so the caller must attach the returned root to its window itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the ID of the view
        // that was not found. The children are checked in this order: mini player container,
        // navigation host, bottom navigation.
        int id = R.id.mini_player_container;
        FrameLayout miniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
        if (miniPlayerContainer != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
                id = R.id.nav_view;
                BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
                if (navView != null) {
                    // The root itself must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityMainBinding((LinearLayout) rootView, miniPlayerContainer, navHostFragment, navView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
