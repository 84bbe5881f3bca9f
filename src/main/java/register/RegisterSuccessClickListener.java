package register;

import android.view.View;

import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;

import q7.k_2;

/**
 * Click handler for the success screen. Every click calls F0.d_2.j(...).l() for the fragment given
 * at construction.
 */
public final class RegisterSuccessClickListener implements View.OnClickListener {
    public final RegisterSuccessFragment fragment;

    public RegisterSuccessClickListener(RegisterSuccessFragment registerSuccessFragment) {
        this.fragment = registerSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        x7.j_2<Object>[] delegatedProperties = RegisterSuccessFragment.delegatedProperties;
        RegisterSuccessFragment registerSuccessFragment = this.fragment;
        k_2.f("this$0", registerSuccessFragment);
        F0.d_2.j(registerSuccessFragment).l();
    }
}
