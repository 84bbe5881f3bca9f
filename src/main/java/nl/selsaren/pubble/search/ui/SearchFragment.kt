/*
 * Runs the search screen: it hides the bottom navigation, focuses the keyword field with the
 * keyboard open, and passes every way of starting a search to SearchViewModel.search. Those ways
 * are the IME search key, the field gaining focus, and a tap on a suggestion. The view model's
 * LiveData streams come back through observers. They fill the paged result list, which has a
 * categories header in front of it, and the suggestion list. They also toggle the list's
 * visibility and keep the field's text in step with the view model's keyword.
 */
package nl.selsaren.pubble.search.ui

import app.analytics.ScreenName
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.search.ArticleTeaserFactory as ListAdapter
import app.search.KeywordAdapter
import categories.CategoryAdapter
import app.article.FacetItem as CategoryItem
import formatting.formatDate
import formatting.DateFormatter
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.BottomNavMode
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.search.databinding.FragmentSearchBinding
import searchstate.FilterState
import searchstate.SearchState
import solidam.nedag.R
import db.viewBinding
import javax.inject.Inject

class SearchFragment : SearchBaseFragment(R.layout.fragment_search) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * The block given to viewBinding sets both RecyclerView adapters to null, so the lists stop
     * referencing the adapters held by this fragment.
     */
    private val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind) {
        it.rvDisplaySearchResultArticles.adapter = null
        it.rvDisplaySearchSuggestions.adapter = null
    }

    /** ViewModel owned by this Fragment (used for search state). */
    private val searchViewModel: SearchViewModel by viewModels()

    /** Lazily bound adapter for search result articles. */
    private val resultAdapterLazy by lazy {
        // This is lazy, so it must be created only after injection has set dateFormatter. Taps are
        // sent to the activity-scoped navigation view model.
        ListAdapter(navigationViewModel::navigate, dateFormatter::formatDate)
    }

    /** Lazily bound adapter for the categories of the search results. */
    private val categoryAdapterLazy by lazy {
        CategoryAdapter(this)
    }

    /** Adapter for past search suggestions/keywords. */
    private val suggestionAdapter: KeywordAdapter =
        KeywordAdapter { keyword: String ->
            binding.etKeyword.setText(keyword)
            // The field is filled first so that it shows the tapped keyword, which is then
            // searched.
            searchViewModel.search(keyword)
        }

    /**
     * MainViewModel is scoped to the Activity. Used to update global UI state
     * (for example hiding the bottom navigation).
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /** Opens a tapped search result. */
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Hide bottom navigation on this screen. */
        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView

        // The back button goes through the dispatcher, so it takes the same path as a system back
        // press.
        binding.btnBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // This only empties the field and does not start a new search.
        binding.btnClear.setOnClickListener { binding.etKeyword.text?.clear() }

        binding.etKeyword.run {
            requestFocus()
            /** Force keyboard open when entering the search screen. */
            val inputMethodManager: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested first because the keyboard attaches to the focused field. The
            // flags value is 0.
            inputMethodManager.showSoftInput(
                binding.etKeyword,
                0
            )

            setOnEditorActionListener editor@{ _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchViewModel.search(text.toString())
                    // Returning true consumes the search action. Any other action returns false
                    // and gets the default handling.
                    return@editor true
                }
                return@editor false
            }

            onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // Losing focus does nothing. Gaining focus searches again with the current
                        // text, even when it is empty.
                        return@OnFocusChangeListener
                    }
                    val keyword: String = binding.etKeyword.text.toString()
                    searchViewModel.search(keyword)
                }
        }

        binding.rvDisplaySearchResultArticles.run {
            setHasFixedSize(true)
            // withHeader places the category adapter before the article results in the same list.
            adapter = resultAdapterLazy.withHeader(categoryAdapterLazy)
        }
        binding.rvDisplaySearchSuggestions.run {
            setHasFixedSize(true)
            adapter = suggestionAdapter
        }

        // The result list is hidden until search has posted a ReadyState.
        searchViewModel.filters.observe(viewLifecycleOwner, this::updateUi)
        searchViewModel.suggestions.observe(viewLifecycleOwner, suggestionAdapter::submitList)
        // The lifecycle is passed so the paging adapter stops collecting when the view is
        // destroyed.
        searchViewModel.resultsState.observe(viewLifecycleOwner) { pagingData ->
            resultAdapterLazy.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        searchViewModel.categories.observe(viewLifecycleOwner, this::updateSearchResultCategories)
        searchViewModel.suggestionsState.observe(viewLifecycleOwner) { state: SearchState ->
            if (binding.etKeyword.text.toString() != state.keyword) {
                binding.etKeyword.setText(state.keyword)
            }
        }

        // Reports that the search screen is shown
        searchViewModel.viewModelScope.launch {
            // This runs in the view model's scope, so the screen view is logged independently of
            // the view's lifecycle.
            searchViewModel.analytics.logScreenView(ScreenName.Search)
        }
    }

    private fun updateUi(state: ResultState<FilterState>) {
        binding.rvDisplaySearchResultArticles.isVisible = state is ResultState.ReadyState
    }

    private fun updateSearchResultCategories(categories: List<CategoryItem>) {
        categoryAdapterLazy.submitList(categories)
    }

}
