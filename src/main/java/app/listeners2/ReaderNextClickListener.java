/*
 * On each click, fetches the reader's view model and hands a new ReaderActionBlock over it to
 * w9.a_2.g, together with a value T3.b_2.j derives from that model.
 */
package app.listeners2;

import android.view.View;

import nl.selsaren.newspaperreader.ui.reader.ReaderActionBlock;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;

/**
 * Click listener that launches a job in the reader view model's scope.
 */
public final class ReaderNextClickListener implements View.OnClickListener {
	public final ReaderFragment reader;

	public ReaderNextClickListener(ReaderFragment reader) {
		this.reader = reader;
	}

	@Override
	public final void onClick(View v) {
		ReaderFragment reader = this.reader;

		final ReaderViewModel viewModel = reader.getViewModel();
		// A new block is built per click, so repeated clicks each pass a separate block.
		w9.a_2.g(T3.b_2.j(viewModel), null, null, new ReaderActionBlock(viewModel, null), 3);
	}
}
