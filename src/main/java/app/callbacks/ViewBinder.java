/*
 * With kind 0, builds the NewspapersStandBinding from the stand fragment's root view by checking
 * three child views in order. With any other kind, it treats target as an optional Function0 and
 * runs it. Both paths use the same constructor and differ only in the kind value.
 */
package app.callbacks;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.newspapersstand.NewspapersStandBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import solidam.nedag.R;

public final class ViewBinder implements Function0 {
    public final int kind;
    public final Object target;

    public ViewBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] properties = NewspapersStandFragment.delegatedProperties;
                NewspapersStandFragment newspapersStandFragment = (NewspapersStandFragment) this.target;
                q7.k_2.f("this$0", newspapersStandFragment);
                View root = newspapersStandFragment.U();
                // missingId tracks the view being looked up, so the exception names the first one
                // absent; for example, if the error view exists but list_container does not, the
                // message reports R.id.list_container.
                int missingId = R.id.error_view;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(root, R.id.error_view);
                if (errorView != null) {
                    missingId = R.id.list_container;
                    SwipeRefreshLayout listContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.list_container);
                    if (listContainer != null) {
                        missingId = R.id.newspaper_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.newspaper_recycler_view);
                        if (recyclerView != null) {
                            // The root must itself be a CoordinatorLayout or this cast throws.
                            return new NewspapersStandBinding((CoordinatorLayout) root, errorView, listContainer, recyclerView);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            default:
                // A null target makes this a no-op that still returns Unit; when the target runs,
                // its own result is discarded.
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
