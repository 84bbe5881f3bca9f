/*
 * Routes a click by the kind code fixed at construction. Kind 0 passes the clicked view to h on
 * target, and kind 1 calls c() on target. Kind 2 calls C0() on the player fragment's view-model
 * player. Any other kind makes the account fragment's main view model prompt for consent with
 * true.
 */
package app.listeners2;

import android.view.View;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;
import nl.selsaren.pubble.player.ui.PlayerFragment;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class PlayerSaveClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public PlayerSaveClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				p7.l_2 tmp0 = (p7.l_2) target;
				tmp0.h(v);
				break;
			case 1:
				p7.a_2 onSave = (p7.a_2) target;
				onSave.c();
				break;
			case 2:
				PlayerFragment playerFragment = (PlayerFragment) target;
				playerFragment.getViewModel().player.C0();
				break;
			default:
				AccountFragment accountFragment = (AccountFragment) target;

				((MainViewModel) accountFragment.mainViewModelDelegate.getValue()).promptConsent(true);
				break;
		}
	}
}
