package register;

import android.os.Bundle;
import android.view.View;

import c7.r_2;

import databinding.RegisterBinding;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import p7.l_2;

import q7.k_2;

import app.ui.viewutil.UiUtils;

import viewstate.ArticleViewState;

/**
 * Applies each new view state to the register screen's binding.
 */
public final class RegisterStateObserver implements l_2 {
    public final RegisterFragment fragment;

    public RegisterStateObserver(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final Object h(Object obj) {
        ArticleViewState accountViewState = (ArticleViewState) obj;
        x7.j_2<Object>[] delegatedProperties = RegisterFragment.delegatedProperties;
        RegisterFragment registerFragment = this.fragment;
        k_2.f("this$0", registerFragment);
        x7.j_2<Object> bindingProperty = RegisterFragment.delegatedProperties[0];
        RegisterBinding registerBinding = (RegisterBinding) registerFragment.binding.getValue(registerFragment, bindingProperty);
        View loadingContainer = registerBinding.loadingContainer;
        k_2.e("loadingContainer", loadingContainer);
        boolean loading = accountViewState instanceof ArticleViewState.LoadingState;
        // 0 and 8 are View.VISIBLE and View.GONE, so the loader takes up layout space only while
        // loading.
        loadingContainer.setVisibility(loading ? 0 : 8);
        View registerButton = registerBinding.register;
        k_2.e("register", registerButton);
        // 4 is View.INVISIBLE, so the button keeps its space while loading and the layout does not
        // shift.
        registerButton.setVisibility(loading ? 4 : 0);
        if (accountViewState instanceof ArticleViewState.ErrorState) {
            final ArticleViewState.ErrorState errorState = (ArticleViewState.ErrorState) accountViewState;
            final String errorMessage = errorState.errorType.getErrorMessage(registerFragment.S());
            ErrorType errorType = errorState.errorType;
            // Errors that carry a message are shown under the email field. Every other error type
            // is shown as a toast.
            if (errorType instanceof ErrorType.WithMessage) {
                registerBinding.emailInputContainer.setError(errorMessage);
            } else {
                UiUtils.showToast(registerFragment.S(), errorMessage);
            }
        } else if (accountViewState instanceof ArticleViewState.ReadyState) {
            // Navigates with empty arguments, and does so again for every ReadyState delivered.
            F0.d_2.j(registerFragment).i(solidam.nedag.R.id.action_registerFragment_to_registerSuccessFragment, new Bundle(), null);
        }
        return r_2.a;
    }
}
