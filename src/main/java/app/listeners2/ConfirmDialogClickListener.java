/*
 * Routes a click by the kind code fixed at construction: kind 0 passes the clicked view to target
 * as a Kotlin Function1, and any other kind dismisses target as the confirmation sheet fragment.
 */
package app.listeners2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;

/**
 * Click listener that runs one of several actions, chosen by {@code kind}.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public ConfirmDialogClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				Function1<Object, Object> tmp0 = (Function1<Object, Object>) this.target;
				tmp0.invoke(v);
				break;
			default:
				// Every kind other than 0 lands here, so target must then be that fragment.
				ConfirmationBottomSheetDialogFragment confirmbottomSheetDialogFragment = (ConfirmationBottomSheetDialogFragment) this.target;
				confirmbottomSheetDialogFragment.dismiss();
				break;
		}
	}
}
