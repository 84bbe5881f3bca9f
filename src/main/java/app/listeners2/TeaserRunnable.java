/*
 * Runs one of two actions by the kind code fixed at construction, casting arg and owner per kind.
 * Kind 0 gives the reader's teaser list a position through i0. Any other kind runs arg as a
 * Runnable and reports to owner's this$0 via u(null) on success or v(e) on an Exception.
 */
package app.listeners2;

import H5.o_2$a;

import java.util.List;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.Teaser;

/**
 * Runnable that runs one of several actions, chosen by {@code kind}.
 */
public final class TeaserRunnable implements Runnable {
	public final Object owner;
	public final Object arg;
	public final int kind;

	public TeaserRunnable(Object arg, int kind, Object owner) {
		this.kind = kind;
		this.arg = arg;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				List teasers = (List) arg;
				ReaderFragment reader = (ReaderFragment) owner;

				// When d7.r_2.F of the list equals the Placeholder instance, position 0 is used
				// regardless of any selection. Otherwise a selected frame at position 7 yields 7.
				if( q7.k_2.a(d7.r_2.F(teasers), Teaser.Placeholder.INSTANCE) ) {
					reader.getBinding3().teaserList.i0(0);
				} else {
					// Scroll to the selected frame, or to the top when none is selected
					final SelectedFrame selectedFrame = reader.getViewModel().mutableSelectedFrame.d();

					reader.getBinding3().teaserList.i0(selectedFrame == null ?
							0 : selectedFrame.position);
				}
				break;
			default:
				Runnable runnable = (Runnable) arg;
				H5.o_2.b_2 completer = (H5.o_2.b_2) owner;
				try {
					// u(null) is reached only if run() returns normally.
					runnable.run();
					((o_2$a) completer).this$0.u(null);
				} catch(Exception e) {
					((o_2$a) completer).this$0.v(e);
				}
				break;
		}
	}
}
