package nl.selsaren.newspaperreader.model

/** When downloaded issues are removed again; account settings pick one by position. */
enum class AutoDeletionStrategy {
    Never,
    AfterOneWeek,
    AfterOneMonth;

    companion object {
        val default = Never
    }
}
