/*
 * Keeps the banner adapter's list in step with the view model's categories while the fragment's
 * view is started.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment

internal suspend fun NewspapersStandFragment.initObserverCoroutine2() {
    // This suspends the caller until the view lifecycle is destroyed, and restarts collection on
    // each start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        newspapersStandViewModel.categories.collectLatest {
            newspapersStandBannerAdapter.submitList(it)
        }
    }
}
