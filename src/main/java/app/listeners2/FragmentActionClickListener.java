/*
 * Routes a view click by the kind code fixed at construction, casting fragment to the subclass
 * each kind expects. Kind 0 advances the reader one page. Kind 1 and the default kind make the
 * same call chain on the podcast episode or grid fragment. Kind 2 stores a new UiState built from
 * null and true in the account view model's delete state.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import issue.IssueInfo;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

import state.UiState;

/**
 * Click listener that runs one of several fragment actions, chosen by
 * {@code kind}.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
	public final Fragment fragment;
	public final int kind;

	public FragmentActionClickListener(int kind, Fragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				ReaderFragment reader = (ReaderFragment) this.fragment;

				final ReaderViewModel viewModel = reader.getViewModel();
				// With pageCount 10 the last index is 9, so a click on index 9 does nothing and
				// one on index 4 selects 5. With no IssueInfo present, the page is advanced with
				// no upper bound.
				final IssueInfo issueInfo = viewModel.mutableIssueState
				                                     .d();

				// Move to the next page unless already on the last one
				if( issueInfo == null || viewModel.currentPageIndex != issueInfo.pageCount - 1 )
					viewModel.selectPage(
							viewModel.currentPageIndex + 1,
							true);
				break;
			case 1:
				PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) this.fragment;
				F0.d_2.j(podcastEpisodeFragment).l();
				break;
			case 2:
				DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.fragment;
				deleteAccountFragment.getAccountViewModel().mutableDeleteState.k(new UiState<>(null, true));
				break;
			default:
				GridFragment gridFragment = (GridFragment) this.fragment;
				F0.d_2.j(gridFragment).l();
				break;
		}
	}
}
