package app.callbacks

/**
 * Causes to reload item states.
 */
class AdapterRefreshFunction(private val adapter: NewspaperAdapter) :
    Function0<Unit> {

    /**
     * Paging reloads the data, and changed rows rebind through NewspaperDiffCallback.
     */
    override fun invoke() {
        adapter.refresh()
    }
}
