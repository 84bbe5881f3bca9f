package ui

/** A page path to open, with the title the opened screen shows. */
data class NavigationRequest(val path: String, val title: String?)
