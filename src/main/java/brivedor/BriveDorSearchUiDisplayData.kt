/*
 * Flags for the date search button and the date fields, both off by default.
 */
package brivedor

data class BriveDorSearchUiDisplayData(
    val showSearchUiDateFab: Boolean = false,
    val showSearchUiDateFields: Boolean = false,
)
