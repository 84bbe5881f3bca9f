package app.ui.viewutil

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * Checks if the result set is empty: appending has reached the end of pagination
 * and the adapter holds no items.
 */
fun isEmptyResult(combinedStates: CombinedLoadStates, adapter: PagingDataAdapter<*, *>): Boolean {
    // Only a finished append counts, so an empty adapter that is still loading or has failed is
    // not reported as empty.
    val isAppendFinished = combinedStates.append is LoadState.NotLoading && combinedStates.append.endOfPaginationReached
    return isAppendFinished && adapter.itemCount < 1
}
