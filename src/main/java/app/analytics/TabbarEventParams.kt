package app.analytics

/** The tapped tab: its [category] (the kind of screen it opens) and its [title]. */
data class TabbarEventParams(val category: String, val title: String?)
