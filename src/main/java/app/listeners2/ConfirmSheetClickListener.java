/*
 * Routes a view click by the kind code fixed at construction, casting the untyped target to the
 * type each kind expects. Kind 0 posts an Overview navigation event through the reader fragment's
 * view model. Kind 1 calls c() on target. Any other kind builds a result bundle pairing the
 * sheet's request key with true, passes it on under that key, then calls Z() on the sheet.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import event.Event;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderNavigation;
import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class ConfirmSheetClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public ConfirmSheetClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				// Each click wraps the single Overview instance in a fresh Event.
				ReaderFragment reader = (ReaderFragment) this.target;
				reader.getViewModel()
				   .mutableNavigationEvent
				   .k(new Event<>(
						   ReaderNavigation.Overview.INSTANCE));
				break;
			case 1:
				p7.a_2 onRequestPaperRenderMode = (p7.a_2) this.target;
				onRequestPaperRenderMode.c();
				break;
			default:
				ConfirmationBottomSheetDialogFragment confirmbottomSheetDialogFragment = (ConfirmationBottomSheetDialogFragment) this.target;
				// Report the confirmation as a fragment result under the request key
				Bundle bundle = T.f_2.a(new c7.j_2(
						confirmbottomSheetDialogFragment.getArgs().requestKey,
						Boolean.TRUE));

				// The same requestKey from getArgs() goes into the bundle beside TRUE and is also
				// passed as the key next to it, so the two always match.
				confirmbottomSheetDialogFragment.Q()
				                                .w()
				                                .X(bundle, confirmbottomSheetDialogFragment.getArgs().requestKey);
				confirmbottomSheetDialogFragment.Z();
				break;
		}
	}
}
