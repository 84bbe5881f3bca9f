package app.paging

/**
 * Load states of the refresh, prepend and append loads.
 */
public data class LoadStates(
    public val refresh: LoadState,
    public val prepend: LoadState,
    public val append: LoadState
) {

    /**
     * EMPTY marks all three loads as not loading and incomplete.
     */
    companion object {
        @JvmField
        val EMPTY = LoadStates(
            refresh = LoadState.NotLoading.Incomplete,
            prepend = LoadState.NotLoading.Incomplete,
            append = LoadState.NotLoading.Incomplete
        )
    }

    /**
     * Returns a copy in which the state for [loadType] is reset to an incomplete not-loading state.
     */
    fun withLoadType(loadType: LoadType): LoadStates {
        // Only the field for loadType changes. The when has no else branch, so every LoadType
        // value must be listed.
        val loadState = LoadState.NotLoading.Incomplete
        return when (loadType) {
            LoadType.REFRESH -> copy(refresh = loadState)
            LoadType.PREPEND -> copy(prepend = loadState)
            LoadType.APPEND -> copy(append = loadState)
        }
    }

}
