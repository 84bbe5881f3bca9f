/*
 * Function1 callback whose kind picks one of two actions on target. Kind 0 takes a Boolean and
 * shows or removes the player graph on MainActivity's navigation controller. Any other kind takes
 * a clicked View and sends an AccountFragment to the register graph. Both branches return Unit.
 */
package app.injection;

import android.view.View;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.account.ui.AccountFragment;

import functions.Function1;

import intrinsics.Intrinsics;

import basics.LazyValue;

import basics.Unit;

import reflect.KProperty;

import navhost.NavigationHelper;

import navigation.ActionDirections;
import navigation.NavController;

import solidam.nedag.R;

public final class ObservedAction implements Function1 {
    public final int kind;
    public final Object target;

    public ObservedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                boolean bool = ((Boolean) obj).booleanValue();
                int stability = MainActivity.stability;
                MainActivity mainActivity = (MainActivity) this.target;

                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                LazyValue navControllerLazy = mainActivity.navController;
                // true navigates into the player graph. false pops the back stack up to and
                // including that graph, which removes it.
                if (bool) {
                    ((NavController) navControllerLazy.getValue()).navigate(R.id.player_graph, null, null);
                } else {
                    ((NavController) navControllerLazy.getValue()).popBackStack(R.id.player_graph, true);
                }
                result = Unit.INSTANCE;
                break;
            default:
            	View view = (View) obj;
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) target;

                Intrinsics.checkNotNullParameter("this$0", accountFragment);
                Intrinsics.checkNotNullParameter("it", view);
                // The controller is looked up from the fragment each time the listener runs, not
                // stored.
                NavigationHelper.findNavController(accountFragment).navigate(new ActionDirections(R.id.to_register_graph));
                result = Unit.INSTANCE;
        }
        return result;
    }
}
