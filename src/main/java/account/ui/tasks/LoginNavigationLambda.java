package account.ui.tasks;

import android.view.View;

import directions.ActionDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.NavigationHelper;

import nl.selsaren.pubble.account.ui.AccountFragment;

import solidam.nedag.R;

/**
 * Click callback that navigates from the account fragment into the login graph. The clicked view
 * is only null-checked.
 */
public final class LoginNavigationLambda implements Function1 {
    public final AccountFragment fragment;

    public LoginNavigationLambda(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        KProperty<Object>[] properties = AccountFragment.bindingDelegates;
        AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        ActionDirections action = new ActionDirections(R.id.to_login_graph);

        // The controller is found through the fragment, not through the clicked view.
        NavigationHelper.findController(fragment).navigate(action);

        return Unit.INSTANCE;
    }
}
