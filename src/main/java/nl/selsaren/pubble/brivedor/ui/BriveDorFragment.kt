/*
 * Shows a paged, searchable list for one source type, narrowed by keyword and a from/till date
 * range. Input events go to BriveDorViewModel, which starts a new paging stream on each query
 * change; the fragment collects uiState and submits its paging data to BriveDorAdapter. Picked
 * dates come back from a dialog as fragment results on the activity's fragment manager, under keys
 * built from the source type.
 */
package nl.selsaren.pubble.brivedor.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.hilt.fragments.HiltBriveDorFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyDefaultStyle
import formatting.formatDate
import formatting.DateFormatter
import datepicker.bindDatePicker
import java.util.Date
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loading.PagingLoadStateAdapter
import app.article.Destination2
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.brivedor.databinding.FragmentBriveDorBinding
import solidam.nedag.R
import db.viewBinding
import brivedor.BriveDorAdapter
import brivedor.initObservers
import app.format.DateFormatStyle

@AndroidEntryPoint
class BriveDorFragment : HiltBriveDorFragment(R.layout.fragment_web_advertisements) {
    /**
     * Hilt injects this before onViewCreated, and the adapter reads it only on first use, so the
     * adapter is created after injection.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    // init binding / viewmodels/ adapters
    private val mainViewModel: MainViewModel by activityViewModels()

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Scoped to the fragment, not the view, so the query and paging state outlive a rebuilt view.
     */
    internal val viewModel: BriveDorViewModel by viewModels()

    internal val binding: FragmentBriveDorBinding by viewBinding(FragmentBriveDorBinding::bind) {
        // The block given to the delegate sets the list's adapter to null, so the list stops
        // referring to the adapters that the fragment keeps across views.
        it.recyclerView.adapter = null
    }

    internal val adapter: BriveDorAdapter by lazy {
        BriveDorAdapter(
            navigationViewModel::navigate,
            dateFormatter::formatDate,
        )
    }

    private val loadStateAdapter: PagingLoadStateAdapter by lazy {
        // The footer's retry button re-runs the failed page load through the main adapter.
        PagingLoadStateAdapter { adapter.retry() }
    }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(loadStateAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.bottomNavMode.setValue(BottomNavMode.Default)
        // A pull-to-refresh reloads the current query from the start without changing it.
        binding.swipeContainer.setOnRefreshListener { adapter.refresh() }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapterWithFooter
        recyclerView.applyDefaultStyle()
        // The pager can recycle this page in the middle of a layout pass: the refresh layout then asks for a
        // layout as it detaches, and the window clears that request up the page, above the list's own. The
        // list asks again when the page comes back, so rows that arrived before are laid out.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.requestLayout()
            override fun onViewDetachedFromWindow(v: View) = Unit
        })

        binding.errorView.setActionsForButtons { adapter.refresh() }

        val fab = binding.dateSearchFab
        // Read once from the current state: the value comes from the source type's hasDateFilter,
        // which the view model fixes for its lifetime.
        fab.visibility = if (viewModel.uiState.value.uiData.showSearchUiDateFab) View.VISIBLE else View.GONE
        fab.setOnClickListener { binding.recyclerView.smoothScrollToPosition(0) }
        // The date search is offered with the FAB: only for sources with a date filter.
        binding.dateIcon.visibility = fab.visibility
        // Flips showSearchUiDateFields in the view model's UI data; the fields themselves are
        // shown or hidden by the observers below.
        binding.dateIcon.setOnClickListener { viewModel.toggleSearchUiDateFields() }

        // search
        val searchInputLayout = binding.searchInputLayout
        // Typing alone never searches: the keyword changes only on the keyboard's search action,
        // on clearing the field, or on the end icon.
        val onSearch: (String?) -> Unit = viewModel::updateSearchKeyword
        searchInputLayout.editText?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(textView.text.toString())
                true
            } else {
                false
            }
        }
        // Emptying the field resets the keyword to null, so the unfiltered list comes back without
        // a search action.
        searchInputLayout.editText?.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) onSearch(null)
        }
        searchInputLayout.setEndIconOnClickListener {
            // Clearing the text also fires the listener above, so the keyword is set to null by
            // both paths.
            searchInputLayout.editText?.text = null
            onSearch(null)
        }

        // dates
        binding.dateTillInputLayout.bindDatePicker(
            { showDatePicker("till", viewModel.uiState.value.queryData.till) },
            { viewModel.updatePagingTillDate(null) },
            { viewModel.uiState.value.queryData.till },
        )
        binding.dateFromInputLayout.bindDatePicker(
            { showDatePicker("from", viewModel.uiState.value.queryData.from) },
            { viewModel.updatePagingFromDate(null) },
            { viewModel.uiState.value.queryData.from },
        )

        // start data flow
        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends while a paging generation is live, so collectLatest cancels it
            // and moves on when a new state arrives.
            viewModel.uiState.collectLatest { uiState ->
                adapter.submitData(uiState.pagingData)
            }
        }

        // Date fields, spinner, error and no-results views follow the state and load state.
        viewLifecycleOwner.lifecycleScope.launch { initObservers() }

        val fragmentManager = requireActivity().supportFragmentManager
        // from date
        val fromKey = getDateKey("from")
        val onFromDate: (Date?) -> Unit = viewModel::updatePagingFromDate
        // Listens on the activity's fragment manager, where the date dialog posts its result; a
        // missing or non-Date value becomes null and clears that bound.
        fragmentManager.setFragmentResultListener(fromKey, viewLifecycleOwner) { _, bundle ->
            onFromDate(bundle.getSerializable(fromKey) as? Date)
        }
        // till date
        val tillKey = getDateKey("till")
        val onTillDate: (Date?) -> Unit = viewModel::updatePagingTillDate
        fragmentManager.setFragmentResultListener(tillKey, viewLifecycleOwner) { _, bundle ->
            onTillDate(bundle.getSerializable(tillKey) as? Date)
        }
    }

    /**
     * The source type followed by the field name, such as a type T giving the key "Tfrom", so each
     * source keeps its own result keys.
     */
    fun getDateKey(param: String) = "${viewModel.uiState.value.queryData.webAdvertisementType}$param"

    /** The text a picked from/till date shows in its field. */
    internal fun formatDateFieldDate(date: Date) = dateFormatter.formatDate(DateFormatStyle.Readable, date)

    /**
     * "till" and "from" pick their own dialog title and any other index the default one; the
     * date's milliseconds pass through unchanged, so 1000 ms stays 1000, and a null date gives the
     * dialog no starting value.
     */
    fun showDatePicker(index: String, date: Date? = null) {
        navigationViewModel.emitRoute(
            Destination2.DatePickerDialogDestination(
                getDateKey(index),
                when (index) {
                    "till" -> R.string.pick_date_title_till
                    "from" -> R.string.pick_date_title_from
                    else -> R.string.pick_date_title_default
                },
                date?.time?.toDuration(DurationUnit.MILLISECONDS)?.inWholeMilliseconds,
            ),
        )
    }
}
