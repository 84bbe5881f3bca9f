/*
 * Shows the downloaded newspaper issues as a paged grid with a load-state footer, pull to refresh,
 * and a selection mode for deleting issues. Paged items from the view model reach the adapter
 * through submitItems. The adapter's load states come back as an ArticleViewState written into the
 * view model's items, which renderState turns into the spinner, the list or the error view. A tap
 * goes through ToggleItemFunction: in selection mode it toggles the issue id in the view model's
 * selected set, and otherwise it posts an event that openReader turns into a reader route. Delete
 * confirms in a dialog before the view model removes the selected issues.
 */
package nl.selsaren.pubble.newspapersstand.ui.downloads

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.NewspaperItem
import app.callbacks.NewspaperAdapter
import app.callbacks.PaddingDecoration
import app.callbacks.SpanSizeLookup
import event.Event
import db.FragmentViewBindingProperty
import db.viewBinding
import app.format.DateFormatStyle
import event.observeEvent
import formatting.DateFormatter
import loading.PagingLoadStateAdapter
import app.newspapers.downloads.InjectableFragment
import app.newspapers.downloads.LogScreenViewCoroutine
import app.analytics.ScreenName
import formatting.formatDate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.newspapersstand.databinding.FragmentDownloadsOverviewBinding
import solidam.nedag.R
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.map
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.Destination2
import app.article.NewsFeedItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.podcast.component.toViewState
import nl.selsaren.pubble.core_ui.error.ErrorView
import viewstate.ArticleViewState
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

@AndroidEntryPoint
class DownloadsOverviewFragment : InjectableFragment(R.layout.fragment_downloads_overview) {
    /**
     * Read only by DownloadDateFunction inside the lazily built listAdapter, so it is first used
     * in onViewCreated, after injection, and never during construction.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    private val overviewViewModel: DownloadsOverviewViewModel by viewModels()
    @get:JvmName("getNavigationViewModel")
    internal val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * The first lambda clears the recycler's adapter. The second binds to the existing view
     * through requireView(), so the binding works only while a view exists.
     */
    private val bindingProperty: FragmentViewBindingProperty<DownloadsOverviewFragment, FragmentDownloadsOverviewBinding> =
        viewBinding(this, { it.recyclerView.adapter = null }) { FragmentDownloadsOverviewBinding.bind(requireView()) }
    private val binding by bindingProperty
    /**
     * Lives as long as the fragment, not the view. Taps go to ToggleItemFunction, bound to the
     * view model, and dates are formatted by DownloadDateFunction, bound to dateFormatter.
     */
    @get:JvmName("getListAdapter")
    internal val listAdapter: NewspaperAdapter by lazy { NewspaperAdapter(ToggleItemFunction(1, overviewViewModel, DownloadsOverviewViewModel::class.java, "toggleItem", "toggleItem(Lapp/article/NewspaperItem;)V", 0)::invoke, DownloadDateFunction(2, dateFormatter, DateFormatter::class.java, "formatDate", "formatDate(Lapp/format/DateFormatStyle;Ljava/util/Date;)Ljava/lang/String;", 0)::invoke) }
    /**
     * Given listAdapter's retry, so a retry from the footer repeats the failed page load.
     */
    private val footerAdapter: PagingLoadStateAdapter by lazy { PagingLoadStateAdapter(listAdapter::retry) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        val newsAdapter = listAdapter
        val footer = footerAdapter
        // With isolated view types turned off, each adapter's own view types are used as they are.
        // Stable ids are not used across the combined list.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build()
        // A finished load with no issues shows the empty state; the load states stay the same when
        // the last issue is deleted, so a pages update renders the list state again too.
        var loadStates: CombinedLoadStates? = null
        // Does nothing until the first load state arrives. After that it maps the latest states
        // and the current item count to an ArticleViewState, which renderState receives through
        // items.
        val renderListState = { loadStates?.let { overviewViewModel.mutableItems.value = it.toViewState(newsAdapter.itemCount) } }
        // The footer follows only the append state, which is the load at the end of the list.
        val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates = it; footer.loadState = it.append; renderListState() }
        val pagesUpdatedListener: () -> Unit = { renderListState() }
        newsAdapter.addLoadStateListener(loadStateListener)
        newsAdapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        // listAdapter outlives the view. Without this removal, every re-created view would add
        // another pair of listeners to the same adapter.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                newsAdapter.removeLoadStateListener(loadStateListener)
                newsAdapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
            }
        })
        val adapters = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(newsAdapter, footer)
        val concat = ConcatAdapter(config, *adapters)
        val recycler = binding.recyclerView
        recycler.adapter = concat
        val integer = recycler.resources.getInteger(R.integer.newspaper_overview_total_span_count)
        val manager = GridLayoutManager(requireContext(), integer)
        val context1 = requireContext()
        // The cast holds because the combined adapter was set just above.
        val concatAdapter = recycler.adapter as ConcatAdapter
        manager.spanSizeLookup = SpanSizeLookup(context1, concatAdapter)
        recycler.layoutManager = manager
        val context2 = requireContext()
        recycler.addItemDecoration(PaddingDecoration(context2))
        // Swipe to refresh handler
        val refreshListener = SwipeRefreshLayout.OnRefreshListener(newsAdapter::refresh)
        // A swipe reloads the paged list. renderState turns the spinner off once the view state is
        // no longer loading.
        binding.swipeRefresh.setOnRefreshListener(refreshListener)

        // Set-up the toolbar and menu
        val toolbarHandler = Toolbar.OnMenuItemClickListener(::onSelectMenuItem)
        val toolbar = this.binding.toolbar
        toolbar.setOnMenuItemClickListener(toolbarHandler)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Selection toolbar
        val navClickListener = View.OnClickListener { overviewViewModel.setSelectionMode(false) }
        val selectionToolbar = this.binding.selectionToolbar
        // Closing the selection toolbar leaves selection mode, which also empties the selected
        // ids.
        selectionToolbar.setNavigationOnClickListener(navClickListener)
        selectionToolbar.setOnMenuItemClickListener(::onDeleteMenuItem)
        // The handlers take Any? and cast it, so each one is wrapped as an observer. All of them
        // are bound to the view lifecycle.
        overviewViewModel.itemsState.observe(viewLifecycleOwner, LiveDataObserverWrapper(::submitItems))
        overviewViewModel.items.observe(viewLifecycleOwner, LiveDataObserverWrapper(::renderState))
        overviewViewModel.messages.observeEvent(viewLifecycleOwner, ::openReader)
        overviewViewModel.selectionMode.observe(viewLifecycleOwner, LiveDataObserverWrapper(::setSelecting))
        overviewViewModel.selectedItemsView.observe(viewLifecycleOwner, LiveDataObserverWrapper(::showSelectedCount))

        // Logs the screen view once per view creation, in the view model's scope.
        overviewViewModel.viewModelScope.launch(block = LogScreenViewCoroutine(overviewViewModel, ScreenName.NewspapersDownloadOverview))
    }

    @Suppress("UNCHECKED_CAST")
    private fun submitItems(value: Any?) {
        // The cast is unchecked. The map only widens each preview to NewsFeedItem for the adapter.
        val page = value as PagingData<NewsFeedItem.Preview>
        // The Lifecycle overload of submitData keeps collecting pages while the view lifecycle is
        // alive.
        listAdapter.submitData(viewLifecycleOwner.lifecycle, page.map { it as NewsFeedItem })
    }

    /** Spinner, list or error; select shows only while the list is ready. */
    private fun renderState(value: Any?) {
        val state = value as ArticleViewState<*>
        binding.swipeRefresh.isRefreshing = state is ArticleViewState.LoadingState<*>
        binding.recyclerView.visibility = if (state is ArticleViewState.ReadyState<*>) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (state is ArticleViewState.ErrorState<*>) View.VISIBLE else View.GONE
        binding.toolbar.menu.findItem(R.id.select)?.isVisible = state is ArticleViewState.ReadyState<*>
        if (state is ArticleViewState.ErrorState<*>) {
            ErrorView.showError(binding.errorView, state.error)
            // The error view's buttons refresh the whole list.
            binding.errorView.setActionsForButtons(listAdapter::refresh)
        }
    }

    private fun openReader(newspaper: NewspaperItem) {
        // The route goes to the activity-scoped NavigationViewModel, so the navigation itself
        // happens outside this fragment.
        navigationViewModel.emitRoute(Destination2.NewspaperReaderFragmentDestination(newspaper.id))
    }

    /** The normal and the selection toolbar swap; the list shows or hides its selection marks. */
    private fun setSelecting(value: Any?) {
        val selecting = value as Boolean
        binding.toolbar.visibility = if (selecting) View.GONE else View.VISIBLE
        binding.selectionToolbar.visibility = if (selecting) View.VISIBLE else View.GONE
        listAdapter.setSelectionMode(selecting)
    }

    private fun showSelectedCount(value: Any?) {
        val count = value as Int
        // Delete is enabled only when at least one issue is selected. The count is passed as the
        // single argument of the selected_item string.
        binding.selectionToolbar.menu.findItem(R.id.delete).isEnabled = count > 0
        binding.selectionToolbar.title = resources.getString(R.string.selected_item, count)
    }

    private fun onSelectMenuItem(item: MenuItem): Boolean {
        // Returning false leaves other menu items to other handlers.
        if (item.itemId != R.id.select) return false
        overviewViewModel.setSelectionMode(true)
        return true
    }

    /** Delete asks for confirmation first. */
    private fun onDeleteMenuItem(item: MenuItem): Boolean {
        // The menu item is not checked, so any selection-toolbar item opens this dialog. Deletion
        // runs only on the positive button; cancel just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.confirm_issue_deletion)
            .setPositiveButton(R.string.delete) { _, _ -> overviewViewModel.deleteSelectedIssues() }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Logged as the dialog opens, whether or not the user then confirms.
        overviewViewModel.viewModelScope.launch(block = LogScreenViewCoroutine(overviewViewModel, ScreenName.ConfirmAlertDialog))
        return true
    }

    /**
     * The list's tap handler, with the view model as its bound receiver.
     */
    internal class ToggleItemFunction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<NewspaperItem, Any?> {
        override fun invoke(item: NewspaperItem) {
            val viewModel = boundReceiver as DownloadsOverviewViewModel
            // Comparing with true also treats a null mode as not selecting.
            if (viewModel.mutableSelectionMode.value == true) {
                val selectedItems = viewModel.selectedItems
                // A copy is changed and then assigned back, so the StateFlow receives a new value
                // and itemsState recombines.
                val set = selectedItems.value.toMutableSet()
                val itemId = item.id
                // remove succeeds for an id that is already selected; otherwise the id is added.
                // With {a}, tapping a gives {} and tapping b gives {a, b}.
                if (!set.remove(itemId)) {
                    set.add(itemId)
                }
                selectedItems.value = set
            } else {
                // Outside selection mode, each tap posts one Event, and the fragment sends that
                // event to openReader.
                viewModel.mutableMessages.value = Event(item)
            }
        }
    }

    /**
     * The date formatter passed to the adapter. It forwards style and date to the bound
     * DateFormatter.
     */
    internal class DownloadDateFunction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function2<DateFormatStyle, Date, Any?> {
        override fun invoke(style: DateFormatStyle, date: Date): String =
            (boundReceiver as DateFormatter).formatDate(style, date)
    }

    /**
     * Lets a (Any?) -> Unit handler serve as a LiveData observer.
     */
    private class LiveDataObserverWrapper(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = handler
        override fun onChanged(value: Any?) = handler(value)
        /**
         * Equality and hash follow the wrapped handler, so two wrappers around equal function
         * references count as the same observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
