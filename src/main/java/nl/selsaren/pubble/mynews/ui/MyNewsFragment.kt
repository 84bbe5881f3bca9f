/*
 * Sets up the My News screen when its view is created. It calls SubscriptionHelper.ensure with the
 * hosting activity, sets the shared bottom navigation mode to Default, and attaches click
 * listeners to the toolbar's account and search items. It then starts UI state observation.
 * MainViewModel and NavigationViewModel are scoped to the activity, so other fragments of that
 * activity share them.
 */
package nl.selsaren.pubble.mynews.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import nl.selsaren.pubble.core.model.BottomNavMode
import app.mynews.AccountMenuClickListener
import base.BaseFragment as BaseLayoutFragment
import app.mynews.observeUiState
import app.mynews.SearchMenuClickListener
import app.subscription.SubscriptionHelper
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsBinding
import solidam.nedag.R
import app.menu.updateMenuItem

@AndroidEntryPoint
class MyNewsFragment : BaseLayoutFragment(R.layout.fragment_my_news) {
    /**
     * Without "by", this holds the Lazy itself, so callers must read .value to get the view model.
     */
    internal val myNewsViewModel = viewModels<MyNewsViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels()
    @Suppress("unused")
    internal val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * The lambda clears the pager adapter, and viewBinding decides when it runs.
     */
    internal val binding by viewBinding(FragmentMyNewsBinding::bind) { binding ->
        binding.viewPager.adapter = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SubscriptionHelper.ensure(requireActivity())
        mainViewModel.bottomNavMode.value = BottomNavMode.Default
        val menu = binding.toolbar.menu
        // The !! throws if the inflated menu has no account item.
        menu.findItem(R.id.menu_item_account)!!.apply {
            updateMenuItem(this, true)
            setOnMenuItemClickListener(AccountMenuClickListener(this@MyNewsFragment))
        }
        menu.findItem(R.id.menu_item_search).setOnMenuItemClickListener(
            SearchMenuClickListener(
                this
            )
        )
        // Running in the view's lifecycle scope stops the observation when the view is destroyed,
        // even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { observeUiState(this@MyNewsFragment) }
        )
    }
}
