/*
 * Routes a click by the constructor's kind code: kind 0 passes the clicked view to h on target,
 * and any other kind calls p0() on the player in the player fragment's view model.
 */
package app.listeners2;

import android.view.View;

import nl.selsaren.pubble.player.ui.PlayerFragment;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class PlayerClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public PlayerClickListener(int kind, Object target) {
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
			default:
				PlayerFragment playerFragment = (PlayerFragment) target;
				playerFragment.getViewModel().player.p0();
				break;
		}
	}
}
