/*
 * Kotlin Function1 callback that, for a clicked View, navigates from the held AccountFragment to
 * the login graph through the fragment's NavController and returns Unit; the View argument is only
 * null-checked.
 */
package account.ui.tasks;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.pubble.account.ui.AccountFragment;

import solidam.nedag.R;

public final class LoginNavigationLambda implements Function1 {
    public final AccountFragment fragment;

    public LoginNavigationLambda(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.to_login_graph);

        // findNavController throws IllegalStateException when the fragment has no NavController,
        // so this must run while the fragment sits in a navigation host.
        NavHostFragment.findNavController(fragment).navigate(action);

        return Unit.INSTANCE;
    }
}
