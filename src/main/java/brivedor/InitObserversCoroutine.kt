/*
 * Collects the view model's UI state and the adapter's load states in two parallel coroutines
 * while the view lifecycle is at least STARTED. The first maps state onto the app bar, the search
 * title weight, date-field visibility, the date icon tint and the from and till fields. The second
 * drives the swipe-refresh spinner and switches between the list and the error view.
 * repeatOnLifecycle cancels both collectors when the view stops and restarts them on start, and
 * the call suspends until the view lifecycle is destroyed.
 */
package brivedor

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.article.ArticleSource
import colors.getColorFromAttr
import datepicker.showDate
import kotlinx.coroutines.launch
import app.ui.viewutil.isEmptyResult
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment
import solidam.nedag.R

suspend fun BriveDorFragment.initObservers() = (viewLifecycleOwner.repeatOnLifecycle(
    Lifecycle.State.STARTED
) {

    launch {

        viewModel.uiState
            .collect { uiState ->

                with(binding) {

                    // The app bar is hidden only for the DisplayAd source. The search title turns
                    // bold when a keyword is set, and a null typeface puts it back to the default.
                    appbar.isGone =
                        uiState.queryData.webAdvertisementType == ArticleSource.DisplayAd
                    (if (uiState.queryData.keyword == null) null else Typeface.defaultFromStyle(
                        Typeface.BOLD
                    ))
                        .let(searchTitle::setTypeface)

                    // The date icon follows the same flag: primary tint while the date fields
                    // show, otherwise the theme's colorOnSurface, with black as the fallback.
                    dateSearchContainer.isVisible = uiState.uiData.showSearchUiDateFields
                    (if (uiState.uiData.showSearchUiDateFields) ColorStateList.valueOf(
                        requireContext().getColor(
                            R.color.tint_primary
                        )
                    )
                    else ColorStateList.valueOf(
                        requireContext().getColorFromAttr(
                            R.attr.colorOnSurface,
                            Color.BLACK,
                        )
                    ))
                        .let(dateIcon::setImageTintList)
                    // Both fields are rewritten on every emission, and a null from or till date is
                    // passed straight to showDate.
                    dateFromInputLayout.showDate(
                        hintResId = R.string.search_hint_date_from,
                        date = uiState.queryData.from,
                        formatDate = ::formatDateFieldDate,
                    )
                    dateTillInputLayout.showDate(
                        hintResId = R.string.search_hint_date_till,
                        date = uiState.queryData.till,
                        formatDate = ::formatDateFieldDate,
                    )

                }

            }

    }

    launch {
        adapter.loadStateFlow
            .collect {

                with(binding) {

                    // This is true only for the refresh load, not for appends, and it alone drives
                    // the swipe spinner.
                    val loadingMore = it.refresh is LoadState.Loading
                    swipeContainer.isRefreshing = loadingMore

                    // An empty result only counts once the refresh has finished
                    val emptyResult = if (loadingMore) false else isEmptyResult(it, adapter)

                    // An error and an empty result both hide the list and show errorView. The
                    // error is checked first, so when both hold, NoConnection is shown.
                    val errorState = (it.refresh is LoadState.Error)
                    errorView.isVisible = errorState || emptyResult

                    recyclerView.isGone = (errorState || emptyResult)

                    // When neither holds, errorView is only hidden and its last content stays as
                    // it was.
                    if (errorState) {
                        ErrorView.showError(errorView, ErrorType.NoConnection)
                    } else if (emptyResult) {
                        ErrorView.showError(errorView, ErrorType.NoResults())
                    }

                }

            }

    }

})
