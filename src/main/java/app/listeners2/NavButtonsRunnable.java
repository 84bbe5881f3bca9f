/*
 * Sets the visibility of the reader's next/previous container and its two floating buttons from a
 * single NavButtonsState.
 */
package app.listeners2;

import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ReaderBinding;

/**
 * Shows or hides the next/previous buttons and their container for the
 * given state, with a transition.
 */
public final class NavButtonsRunnable implements Runnable {
	public final ReaderBinding binding;
	public final NavButtonsState state;

	public NavButtonsRunnable(ReaderBinding binding, NavButtonsState state) {
		this.binding = binding;
		this.state = state;
	}

	@Override
	public final void run() {
		ReaderBinding binding = this.binding;

		FrameLayout frameLayout = binding.goNextPreviousContainer;

		g1.j_2.a(frameLayout, null);
		// 0 is View.VISIBLE and 8 is View.GONE, so the container is hidden only for NONE.
		frameLayout.setVisibility((state != NavButtonsState.NONE) ?
				0 : 8);

		FloatingActionButton floatingActionButton = binding.goNext;
		// PREVIOUS shows only goPrevious and NEXT shows only goNext. Any other state shows both
		// buttons, inside a container that NONE hides.
		floatingActionButton.setVisibility((state != NavButtonsState.PREVIOUS) ?
				0 : 8);

		FloatingActionButton floatingActionButton2 = binding.goPrevious;
		floatingActionButton2.setVisibility((state == NavButtonsState.NEXT) ?
				8 : 0);
	}
}
