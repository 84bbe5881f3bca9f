/*
 * Hosts the newspaper stand pager. On view creation it sets the default bottom navigation style,
 * turns off swipe refresh, and wires the account and downloads menu items to listeners that
 * receive this fragment. It then registers the page change callback and launches
 * PagerViewCoroutine with this fragment in the view lifecycle scope. The callback reads the
 * category list from the pager view model's state, so page positions are matched to that list by
 * index.
 */
package nl.selsaren.pubble.newspapersstand.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import common.ScreenStyle
import databinding.FragmentNewspapersStandPagerBinding
import extensions.enableLocationSharingBanner
import kotlinx.coroutines.launch
import newsstand.AccountMenuItemClickListener
import newsstand.BaseNewspapersStandPagerFragment
import newsstand.DownloadsMenuItemClickListener
import app.callbacks.NewspapersStandPagerFragmentArgs
import newsstand.PagerViewCoroutine
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorState
import solidam.nedag.R
import db.viewBinding

class NewspapersStandPagerFragment : BaseNewspapersStandPagerFragment(R.layout.fragment_newspapers_stand_pager) {

    val args: NewspapersStandPagerFragmentArgs by navArgs()

    val viewModel: NewspapersStandPagerViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    // Java listeners (app/callbacks/Pager*Listener) call this getter unmangled.
    @get:JvmName("getMainNavigationViewModel")
    internal val mainNavigationViewModel: NavigationViewModel by activityViewModels()

    val errorState: ErrorState.Page = ErrorState.Page(
        R.string.newspaper_stand_error_title,
        R.string.newspaper_stand_error_description,
        R.string.button_to_downloads_overview,
        R.string.button_retry,
    )

    /**
     * The lambda receives the binding and unregisters the page callback registered in
     * onViewCreated, so each registration has a matching removal.
     */
    val binding by viewBinding(FragmentNewspapersStandPagerBinding::bind) {
        it.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    // Keeps the selected category in the arguments so it survives recreation
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // A position past the end of the list stores null; with three categories, position 3
            // gives null. If the fragment has no arguments bundle, nothing is stored.
            arguments?.putString(
                "category",
                viewModel.mutableUiState.value.categories.getOrNull(position)?.id
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().enableLocationSharingBanner()

        mainViewModel.bottomNavMode.value = ScreenStyle.Default

        // Swipe refresh is disabled only on the layout; a refresh can still be started from code.
        binding.swipeRefreshLayout.isEnabled = false

        val menu = binding.toolbar.menu
        menu.findItem(R.id.menu_item_account).setOnMenuItemClickListener(AccountMenuItemClickListener(this))

        menu.findItem(R.id.menu_item_downloaded).setOnMenuItemClickListener(DownloadsMenuItemClickListener(this))

        // The callback is registered before the coroutine starts, so page selections made once it
        // fills the pager are recorded.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed
        // and relaunched with a new view.
        viewLifecycleOwner.lifecycleScope.launch(block = PagerViewCoroutine(this))
    }
}
