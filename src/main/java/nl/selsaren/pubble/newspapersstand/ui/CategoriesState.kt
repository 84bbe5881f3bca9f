/*
 * Models the categories screen as one of three states (loading, loaded or failed), each carrying
 * the category list and whether account settings show, with a tabs flag on each state.
 */
package nl.selsaren.pubble.newspapersstand.ui

import domain.Category

sealed class CategoriesState {

    abstract val categories: List<Category>
    abstract val showAccountSettings: Boolean

    /**
     * Loading and Error default to an empty list with tabs hidden and account settings shown, so
     * both can be built with no category data; Success must be given its list and tabs flag.
     */
    data class Loading(
        override val categories: List<Category> = emptyList(),
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean = false,
    ) : CategoriesState()

    data class Success(
        override val categories: List<Category>,
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean,
    ) : CategoriesState()

    data class Error(
        val throwable: Throwable?,
        override val categories: List<Category> = emptyList(),
        override val showAccountSettings: Boolean = true,
        val showTabs: Boolean = false,
    ) : CategoriesState()
}
