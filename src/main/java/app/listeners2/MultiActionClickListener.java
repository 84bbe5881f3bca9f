/*
 * Routes a view click by the kind code fixed at construction, casting target per kind. Kind 0
 * flips the reader view model's fullscreen-request flag. Kind 1 sends the account fragment's
 * navigation view model a route to the publications selector dialog. Kind 2 makes a call chain on
 * a MaterialToolbar. Any other kind makes one on the login fragment with the forgot-password
 * destination id.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import app.article.Destination2;
import app.article.SelectorType;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.login.LoginFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;

import solidam.nedag.R;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class MultiActionClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public MultiActionClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				ReaderFragment reader = (ReaderFragment) this.target;

				final ReaderViewModel viewModel = reader.getViewModel();
				final Object fullscreenIsVisible = viewModel.mutableFullscreenRequested.d();
				q7.k_2.c(fullscreenIsVisible);

				// The value is cast to Boolean, so the flag must already hold one. Storing its
				// negation makes each click toggle the request on or off.
				final boolean newValue = !((Boolean) fullscreenIsVisible);
				viewModel.mutableFullscreenRequested.k(newValue);

				break;
			case 1:
				AccountFragment accountFragment = (AccountFragment) target;

				((NavigationViewModel) accountFragment.navigationViewModelDelegate.getValue())
						.emitRoute(new Destination2.SelectorDialogDestination(SelectorType.Publications));
				break;
			case 2:
				MaterialToolbar materialToolbar = (MaterialToolbar) target;
				D0.G_2.h(materialToolbar).l();
				break;
			default:
				LoginFragment fragment = (LoginFragment) target;
				F0.d_2.j(fragment).k(new D0.a_2(R.id.to_forgot_password_fragment));
				break;
		}
	}
}
