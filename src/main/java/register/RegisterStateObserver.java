/*
 * Observer for register view states that maps each state onto the binding. A loading state shows
 * the loading card and hides the register button. An error shows its message either on the email
 * field or as a toast, and a ready state navigates to the success screen. The observer returns
 * Unit in every case.
 */
package register;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.account.databinding.FragmentRegisterBinding;
import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import app.ui.viewutil.UiUtils;

import viewstate.ArticleViewState;

public final class RegisterStateObserver implements Function1<ArticleViewState<Unit>, Unit> {
    public final RegisterFragment fragment;

    public RegisterStateObserver(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final Unit invoke(ArticleViewState<Unit> accountViewState) {
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        FragmentRegisterBinding registerBinding = registerFragment.getBinding();
        View loadingContainer = registerBinding.loadingContainer;
        Intrinsics.checkNotNullExpressionValue(loadingContainer, "loadingContainer");
        boolean loading = accountViewState instanceof ArticleViewState.LoadingState;
        // 0 is View.VISIBLE and 8 is View.GONE, so the card is shown only while loading and takes
        // no space otherwise.
        loadingContainer.setVisibility(loading ? 0 : 8);
        View registerButton = registerBinding.btnRegister;
        Intrinsics.checkNotNullExpressionValue(registerButton, "register");
        // 4 is View.INVISIBLE, so during loading the button is hidden but keeps its layout space.
        registerButton.setVisibility(loading ? 4 : 0);
        if (accountViewState instanceof ArticleViewState.ErrorState) {
            final ArticleViewState.ErrorState errorState = (ArticleViewState.ErrorState) accountViewState;
            final String errorMessage = errorState.error.getErrorMessage(registerFragment.requireContext());
            ErrorType errorType = errorState.error;
            // Errors of type WithMessage are shown on the email input layout, and every other
            // error type goes to a toast; the message text is resolved once from the fragment's
            // context.
            if (errorType instanceof ErrorType.WithMessage) {
                registerBinding.emailInputContainer.setError(errorMessage);
            } else {
                UiUtils.showToast(registerFragment.requireContext(), errorMessage);
            }
        } else if (accountViewState instanceof ArticleViewState.ReadyState) {
            // A ready state moves to the success fragment with an empty argument Bundle and no
            // navigation options.
            NavHostFragment.findNavController(registerFragment).navigate(solidam.nedag.R.id.action_registerFragment_to_registerSuccessFragment, new Bundle(), null);
        }
        return Unit.INSTANCE;
    }
}
