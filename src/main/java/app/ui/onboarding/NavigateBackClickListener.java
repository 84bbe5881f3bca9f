/*
 * On a click in OnboardingFragment, navigates up from that fragment and then starts the coroutine
 * built by OnboardingCompletedCoroutineFactoryKt in the view model's scope.
 */
package app.ui.onboarding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final OnboardingFragment owner;

    public NavigateBackClickListener(OnboardingFragment onboardingFragment) {
        this.owner = onboardingFragment;
    }


    @Override
    public final void onClick(View view) {
        OnboardingFragment onboardingFragment = this.owner;
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        // Navigation runs first, so the coroutine starts after the back step has been requested.
        NavHostFragment.findNavController(onboardingFragment).navigateUp();
        OnboardingViewModel onboardingViewModel = onboardingFragment.getViewModel();
        // Launched in viewModelScope rather than a fragment scope, so it is cancelled when the
        // view model is cleared, not when this fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, OnboardingCompletedCoroutineFactoryKt.OnboardingCompletedCoroutine(onboardingViewModel));
    }
}
