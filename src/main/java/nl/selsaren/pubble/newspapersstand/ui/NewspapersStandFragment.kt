package nl.selsaren.pubble.newspapersstand.ui

import analytics.Page
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import banner.NewspaperListAdapter
import nl.selsaren.pubble.core.model.BottomNavMode
import formatting.DateFormatter
import event.observeEvent
import loading.PagingLoadStateAdapter as DeferredValue
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.isValid
import app.ui.viewutil.showToast
import model.Destination
import app.article.NotificationBanner
import app.callbacks.ActionCallback
import newsstand.BindingCallback
import app.callbacks.DialogEventObserver
import app.callbacks.InjectionCallback
import app.callbacks.LogScreenViewCoroutine
import app.callbacks.NavigationReasonObserver
import app.callbacks.NewspaperAdapter
import newsstand.NewspaperSpanSizeLookup
import newsstand.NewspapersStandCoroutine
import app.callbacks.NewspapersStandFragmentBase
import app.callbacks.PaddingDecoration
import app.callbacks.ViewBinder
import app.callbacks.ViewEventObserver
import app.callbacks.ViewStateObserver
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.newspapersstand.databinding.FragmentNewspapersStandBinding
import solidam.nedag.R
import formatting.formatDate
import utils.setUpActivity
import db.viewBinding

class NewspapersStandFragment : NewspapersStandFragmentBase(
    R.layout.fragment_newspapers_stand,
) {
    @Inject
    lateinit var dateFormatter: DateFormatter

    private val newspapersStandViewModel: NewspapersStandViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    private val binding by viewBinding(FragmentNewspapersStandBinding::bind, BindingCallback(0, this))
    /**
     * The adapters are lazy fragment fields, so they are created after injection on first use and
     * kept when the view is recreated.
     */
    private val newspapersStandContentAdapter by lazy {
        NewspaperAdapter(newspapersStandViewModel::openNewspaper, dateFormatter::formatDate)
    }
    private val footerAdapter by lazy { DeferredValue(this) }
    private val newspapersStandBannerAdapter by lazy { NewspaperListAdapter(::onNewspaperClick) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpActivity(requireActivity())
        with(mainViewModel) {
            bottomNavMode.value = BottomNavMode.Default
        }

        with(binding.recyclerView) {
            setHasFixedSize(true)

            // The footer follows the load state of the content adapter
            newspapersStandContentAdapter.addLoadStateListener(ActionCallback(5, footerAdapter))
            // Banner, content and footer are shown in this order. Because view types are not
            // isolated, the three adapters share one view-type space, so their view type ids must
            // not clash.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                newspapersStandBannerAdapter,
                newspapersStandContentAdapter,
                footerAdapter,
            )
            layoutManager = GridLayoutManager(
                this@NewspapersStandFragment.requireContext(),
                resources.getInteger(R.integer.newspaper_overview_total_span_count),
            ).apply {
                // `adapter` here is the RecyclerView's adapter, so it must be assigned above
                // first; the cast throws if it is still null. The lookup decides spans per
                // position across all three adapters.
                spanSizeLookup = NewspaperSpanSizeLookup(this@NewspapersStandFragment.requireContext(), adapter as ConcatAdapter)
            }
            addItemDecoration(PaddingDecoration(this@NewspapersStandFragment.requireContext()))
        }

        with(binding.swipeRefreshLayout) {
            setOnRefreshListener(ViewBinder(0, this@NewspapersStandFragment))
        }

        with(newspapersStandViewModel) {
            // Observers are tied to the view lifecycle, so they detach when the view is destroyed,
            // even while the fragment lives on.
            categoriesState.observe(viewLifecycleOwner, InjectionCallback(0, this@NewspapersStandFragment))
            snackbar.observe(viewLifecycleOwner, ViewStateObserver(0, this@NewspapersStandFragment))
            errorEvent.observeEvent(viewLifecycleOwner, ViewEventObserver(0, this@NewspapersStandFragment))
            sheetState.observe(viewLifecycleOwner, DialogEventObserver(0, this@NewspapersStandFragment))
            selectedNewspaper.observeEvent(
                viewLifecycleOwner,
                NavigationReasonObserver(this@NewspapersStandFragment),
            )
            navigation.observeEvent(viewLifecycleOwner, ActionCallback(0, this@NewspapersStandFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch(block = NewspapersStandCoroutine(this))

        with(newspapersStandViewModel) {
            // This runs in the view model's scope, not the view's, and is launched again each time
            // the view is created.
            viewModelScope.launch(block = LogScreenViewCoroutine(this, Page.NewspapersStand))
        }
    }

    /**
     * A missing URL and an invalid one show the same toast. Only a valid URI is routed as external
     * content.
     */
    private fun onNewspaperClick(secondaryAction: NotificationBanner) {
        val url = secondaryAction.buttonUrl
        if (url == null) {
            showToast(requireContext(), getString(R.string.error_invalid_url))
        } else {
            val uri = Uri.parse(url)
            if (!uri.isValid()) {
                showToast(requireContext(), getString(R.string.error_invalid_url))
            } else {
                navigationViewModel.emitRoute(
                    Destination.ExternalContentDestination(uri.toString()),
                )
            }
        }
    }
}
