/*
 * Shows the newspaper stand as one grid that stacks a banner list, a paged list of editions and a
 * load-state footer in a single RecyclerView. The view model's LiveData streams feed the paging
 * data, toasts, the error page, the metering dialog, reader navigation and the package dialogs.
 * Every screen change goes out through navigationViewModel.emitRoute. onViewCreated wires the
 * adapters before it starts observing, and it launches the collecting and logging coroutines last.
 */
package nl.selsaren.pubble.newspapersstand.ui

import app.analytics.ScreenName as Page
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import banner.NewspaperListAdapter
import nl.selsaren.pubble.core.model.BottomNavMode
import formatting.DateFormatter
import event.observeEvent
import loading.PagingLoadStateAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.isValid
import app.ui.viewutil.showToast
import app.article.Destination2 as Destination
import app.article.NotificationBanner
import newsstand.BindingCallback
import app.callbacks.LogScreenViewCoroutine
import app.callbacks.NewspaperAdapter
import newsstand.NewspaperSpanSizeLookup
import newsstand.NewspapersStandCoroutine
import app.callbacks.NewspapersStandFragmentBase
import app.callbacks.PaddingDecoration
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.newspapersstand.databinding.FragmentNewspapersStandBinding
import solidam.nedag.R
import app.callbacks.updateMeteringPreferenceAndDownload
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import domain.NavigationTarget
import domain.Newspaper
import newsstand.StandInitCoroutine
import nl.selsaren.pubble.core_ui.error.ErrorState
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import viewstate.ArticleViewState
import formatting.formatDate
import screensetup.setUpActivity
import db.viewBinding

class NewspapersStandFragment : NewspapersStandFragmentBase(
    R.layout.fragment_newspapers_stand,
) {
    /**
     * The content adapter reads this when it is first built, so injection must finish before
     * onViewCreated touches that adapter.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    val newspapersStandViewModel: NewspapersStandViewModel by viewModels()
    /**
     * Activity-scoped view models are shared with the other fragments of the same activity, so
     * these calls act beyond this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val navigationViewModel: NavigationViewModel by activityViewModels()
    private val binding by viewBinding(FragmentNewspapersStandBinding::bind, BindingCallback(0, this))
    /**
     * The adapter is lazy, so it is built on its first access in onViewCreated, after injection.
     * Taps call the view model's openNewspaper, and dates go through the injected formatter.
     */
    private val newspapersStandContentAdapter by lazy {
        NewspaperAdapter(newspapersStandViewModel::openNewspaper, dateFormatter::formatDate)
    }
    /**
     * The footer's retry button retries the paging of the content adapter.
     */
    private val footerAdapter by lazy { PagingLoadStateAdapter(newspapersStandContentAdapter::retry) }
    /**
     * The footer only mirrors the append state, so it shows loading or an error at the end of the
     * list and not during a full refresh. The lambda is kept in a field so that the same instance
     * can be removed later.
     */
    private val footerLoadStateListener: (CombinedLoadStates) -> Unit = { footerAdapter.loadState = it.append }
    /**
     * Banner taps go to onNewspaperClick instead of the view model.
     */
    internal val newspapersStandBannerAdapter by lazy { NewspaperListAdapter(::onNewspaperClick) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpActivity(requireActivity())
        with(mainViewModel) {
            bottomNavMode.value = BottomNavMode.Default
        }

        with(binding.recyclerView) {
            setHasFixedSize(true)

            // The footer follows the load state of the content adapter
            newspapersStandContentAdapter.removeLoadStateListener(footerLoadStateListener)
            newspapersStandContentAdapter.addLoadStateListener(footerLoadStateListener)
            // Because view types are not isolated, the three adapters share one view-type pool,
            // and their view-type ids must not clash.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                newspapersStandBannerAdapter,
                newspapersStandContentAdapter,
                footerAdapter,
            )
            // The total span count comes from a resource, so it can differ per configuration.
            layoutManager = GridLayoutManager(
                this@NewspapersStandFragment.requireContext(),
                resources.getInteger(R.integer.newspaper_overview_total_span_count),
            ).apply {
                // This reads the adapter set just above, so the cast only holds while the
                // ConcatAdapter is assigned first.
                spanSizeLookup = NewspaperSpanSizeLookup(this@NewspapersStandFragment.requireContext(), adapter as ConcatAdapter)
            }
            addItemDecoration(PaddingDecoration(this@NewspapersStandFragment.requireContext()))
        }

        with(binding.swipeRefreshLayout) {
            setOnRefreshListener(::refresh)
        }

        with(newspapersStandViewModel) {
            // Submitting against the view lifecycle ties each paging generation to the current
            // view.
            categoriesState.observe(viewLifecycleOwner) { newspapersStandContentAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
            snackbar.observe(viewLifecycleOwner) { showToast(requireContext(), getString(it.titleResId)) }
            errorEvent.observeEvent(viewLifecycleOwner, ::showErrorPage)
            sheetState.observe(viewLifecycleOwner, ::showMeteringDialog)
            selectedNewspaper.observeEvent(
                viewLifecycleOwner,
                ::openReader,
            )
            navigation.observeEvent(viewLifecycleOwner, ::showPackageDialog)
        }

        // This runs in the view's lifecycle scope, so it is cancelled when the view is destroyed
        // and started again on each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = NewspapersStandCoroutine(this, newspapersStandViewModel, newspapersStandBannerAdapter, newspapersStandContentAdapter))

        with(newspapersStandViewModel) {
            // This runs in the view model scope, so a screen view is logged on every view
            // creation, including after rotation or a return from the back stack.
            viewModelScope.launch(block = LogScreenViewCoroutine(this, Page.NewspapersStand))
        }
    }

    /**
     * A missing URL and an unparsable URL both give the same invalid-URL toast. Only a URL that
     * passes isValid is routed as external content, in its re-serialised form.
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

    /**
     * The swipe reloads the paged editions and also reruns the view model's init coroutine.
     */
    private fun refresh() {
        newspapersStandContentAdapter.refresh()
        newspapersStandViewModel.viewModelScope.launch(block = StandInitCoroutine(newspapersStandViewModel))
    }

    /** The list, the refresh spinner or the error view, as the editions load. */
    internal fun renderState(state: ArticleViewState<*>) {
        // Only the loading state shows the spinner. The error state swaps the list for the error
        // view, and any other state shows the list.
        binding.swipeRefreshLayout.isRefreshing = state is ArticleViewState.LoadingState<*>
        binding.recyclerView.visibility = if (state is ArticleViewState.ErrorState<*>) View.GONE else View.VISIBLE
        binding.errorView.visibility = if (state is ArticleViewState.ErrorState<*>) View.VISIBLE else View.GONE
        if (state is ArticleViewState.ErrorState<*>) {
            ErrorView.showError(binding.errorView, state.error)
            // The first error action opens the downloads overview, and the second retries the
            // paging.
            binding.errorView.setActions(::navigateToDownloadsOverview, newspapersStandContentAdapter::refresh)
        }
    }

    private fun showErrorPage(page: ErrorState) {
        // Only a Page is accepted; any other ErrorState subtype makes this cast throw
        // ClassCastException.
        page as ErrorState.Page
        // The page's title, description and two button resources are copied into a custom error
        // type, which renderState then displays.
        renderState(ArticleViewState.ErrorState<Unit>(ErrorType.Custom(page.titleResId, page.descriptionResId, page.button1TextResId, page.button2TextResId)))
    }

    private fun navigateToDownloadsOverview() {
        navigationViewModel.emitRoute(Destination.DownloadOverviewDestination)
    }

    private fun openReader(newspaper: Newspaper) {
        navigationViewModel.emitRoute(Destination.NewspaperReaderFragmentDestination(newspaper.id))
    }

    /**
     * Download once, always (the choice is kept) or cancel; closing the dialog any way hides the sheet.
     */
    private fun showMeteringDialog(sheetState: NewspaperSheetState) {
        // Any state other than Show, such as Hide after a dismiss, opens nothing.
        if (sheetState !is NewspaperSheetState.Show) return
        val newspaper = sheetState.newspaper
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.metering_dialog_title)
            .setMessage(R.string.metering_dialog_body)
            .setPositiveButton(R.string.metering_dialog_option_once) { _, _ -> newspapersStandViewModel.toggleDownload(newspaper, true) }
            .setNeutralButton(R.string.metering_dialog_option_always) { _, _ ->
                newspapersStandViewModel.viewModelScope.launch { newspapersStandViewModel.updateMeteringPreferenceAndDownload(newspaper) }
            }
            .setNegativeButton(R.string.metering_dialog_option_cancel, null)
            .setOnDismissListener { newspapersStandViewModel.mutableSheetState.value = NewspaperSheetState.Hide }
            .show()
        // The confirm dialog is logged as its own screen each time it is shown.
        newspapersStandViewModel.viewModelScope.launch(block = LogScreenViewCoroutine(newspapersStandViewModel, Page.ConfirmAlertDialog))
    }

    /** Login for a package that needs it; a one-button alert for one outside the bundle or unavailable. */
    private fun showPackageDialog(reason: NavigationTarget) {
        // Targets other than these three leave the screen unchanged.
        when (reason) {
            NavigationTarget.LoginRequired -> navigationViewModel.emitRoute(Destination.LoginDestination)
            NavigationTarget.OutsideBundle -> MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.metering_dialog_title)
                .setMessage(R.string.subscribe_dialog_body)
                .setPositiveButton(R.string.metering_dialog_option_cancel, null)
                .show()
            NavigationTarget.Unavailable -> MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.package_unavailable_dialog_title)
                .setMessage(R.string.package_unavailable_dialog_body)
                .setPositiveButton(R.string.package_unavailable_dialog_positive, null)
                .show()
            else -> Unit
        }
    }
}
