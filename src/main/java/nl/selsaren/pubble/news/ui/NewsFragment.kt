/*
 * Fragment hosting the news feed, with its toolbar, tab strip, region selector and error view. On
 * view creation it sets the bottom navigation mode and wires the toolbar items and the region
 * selector to route emissions on the activity-scoped NavigationViewModel. It hands tab selections
 * to a NewsFragmentTabListener. Two collectors tied to the view lifecycle follow: one toggles the
 * tab strip from NewsfeedViewModel state, the other is NewsFragmentObserverCoroutine. The feed
 * ViewModel and the binding are internal, so helpers that receive the fragment can reach them.
 */
package nl.selsaren.pubble.news.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.hilt.fragments.HiltNewsFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.article.Destination2
import app.article.SelectorType
import app.news.ui.NewsFragmentObserverCoroutine
import app.news.ui.NewsFragmentTabListener
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.news.databinding.FragmentNewsBinding
import solidam.nedag.R
import nl.selsaren.pubble.core.model.BottomNavMode
import utils.debounced
import db.viewBinding

@AndroidEntryPoint
class NewsFragment : HiltNewsFragment(R.layout.fragment_news) {

    /**
     * Scoped to this fragment, while the next two ViewModels are shared with every fragment of the
     * hosting activity.
     */
    internal val newsfeedViewModel: NewsfeedViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    internal val binding by viewBinding(FragmentNewsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the mode each time the view is created, including when the user returns to this
        // screen.
        mainViewModel.bottomNavMode.value = BottomNavMode.Default
        binding.toolbar.menu.apply {
            findItem(R.id.menu_item_account).setOnMenuItemClickListener {
                navigationViewModel.emitRoute(Destination2.SettingsDestination)
                // Returning true marks the menu click as consumed.
                true
            }

            findItem(R.id.menu_item_search).setOnMenuItemClickListener {
                navigationViewModel.emitRoute(Destination2.SearchDestination)
                true
            }
        }

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // A fresh listener helper is created for each selection and given the whole
                // fragment.
                override fun onTabSelected(tab: TabLayout.Tab) = NewsFragmentTabListener(this@NewsFragment).onTabSelected(tab)

                // Unselecting and reselecting a tab do nothing.
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            },
        )
        // Error view buttons trigger a configuration refresh in the feed ViewModel.
        binding.errorView.setActionsForButtons(newsfeedViewModel::refreshAppConfiguration)
        // One debounced action shared by both region selector entry points: the field and its end icon
        val searchAction = debounced(viewLifecycleOwner.lifecycleScope) {
            navigationViewModel.emitRoute(Destination2.SelectorDialogDestination(SelectorType.REGION))
        }
        binding.selectedRegion.setOnClickListener {
            searchAction()
        }
        binding.selectedRegionContainer.setEndIconOnClickListener {
            searchAction()
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and the binding is never touched afterwards. The tab strip is hidden in both the Loading
        // and the Failure state.
        viewLifecycleOwner.lifecycleScope.launch {
            newsfeedViewModel.uiState.collect { uiState ->
                binding.tabLayout.isVisible = uiState is NewsUiState.Success
            }
        }
        // Runs alongside the visibility collector and is cancelled together with it.
        viewLifecycleOwner.lifecycleScope.launch { NewsFragmentObserverCoroutine(this@NewsFragment).run() }
    }
}
