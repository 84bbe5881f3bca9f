/*
 * Click listener on the register success screen that calls navigateUp on the fragment's
 * NavController, returning to the previous destination.
 */
package register;

import android.view.View;

import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSuccessClickListener implements View.OnClickListener {
    public final RegisterSuccessFragment fragment;

    public RegisterSuccessClickListener(RegisterSuccessFragment registerSuccessFragment) {
        this.fragment = registerSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterSuccessFragment registerSuccessFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerSuccessFragment, "this$0");
        NavHostFragment.findNavController(registerSuccessFragment).navigateUp();
    }
}
