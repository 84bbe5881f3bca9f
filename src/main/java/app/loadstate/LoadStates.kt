package app.loadstate

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** True when any of the list's loads failed. */
fun CombinedLoadStates.hasError(): Boolean =
    refresh is LoadState.Error || append is LoadState.Error || prepend is LoadState.Error
