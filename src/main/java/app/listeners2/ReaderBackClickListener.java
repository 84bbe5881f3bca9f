package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;

/**
 * Click listener that triggers the back action of the reader's activity.
 */
public final class ReaderBackClickListener implements View.OnClickListener {
	public final ReaderFragment reader;

	public ReaderBackClickListener(ReaderFragment reader) {
		this.reader = reader;
	}

	@Override
	public final void onClick(View v) {
		Fragment fragment = this.reader;

		// Back handling comes from the object Q() returns, not from the fragment; a null result
		// would throw here.
		fragment.Q().onBackPressed();
	}
}
