/*
 * Routes a view click by the kind code fixed at construction, casting fragment to the subclass
 * each kind expects. Kind 0 steps the reader back one page. Kind 1 calls G() or K() on the player,
 * depending on whether isPlaying currently reads TRUE. Any other kind sets the account view
 * model's mutableShowLogout to true.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import nl.selsaren.pubble.player.ui.PlayerViewModel;

/**
 * Click listener that runs one of several fragment actions, chosen by
 * {@code kind}: previous page, play/pause or showing the logout prompt.
 */
public final class PlayerNavClickListener implements View.OnClickListener {
	public final Fragment fragment;
	public final int kind;

	public PlayerNavClickListener(int kind, Fragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				ReaderFragment reader = (ReaderFragment) this.fragment;

				final ReaderViewModel viewModel = reader.getViewModel();

				// From index 3 this requests 2. From index 0 it gives -1, the only value rejected
				// below.
				final int requestedIndex = viewModel.currentPageIndex - 1;
				if( requestedIndex == -1 )
					// Already on first page
					break;

				viewModel.selectPage(requestedIndex, true);
				break;
			case 1:
				PlayerFragment playerFragment = (PlayerFragment) this.fragment;

				final PlayerViewModel viewModel2 = playerFragment.getViewModel();

				// G() is chosen only when isPlaying reads exactly TRUE; a false or absent value
				// falls through to K().
				if( q7.k_2.a(viewModel2.isPlaying.d(), Boolean.TRUE) ) {
					viewModel2.player.G();
				} else {
					viewModel2.player.K();
				}
				break;
			default:
				AccountFragment accountFragment = (AccountFragment) this.fragment;

				accountFragment.getAccountViewModel()
				               .mutableShowLogout
				               .k(true);
				break;
		}
	}
}
