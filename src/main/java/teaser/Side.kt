package teaser

/** The direction of the last page navigation: LEFT forward, RIGHT back. */
enum class Side { LEFT, RIGHT }
