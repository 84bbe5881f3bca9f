package app.article

/**
 * Which parts of My News the configuration turns on.
 */
data class MyNewsConfiguration(
    val savedArticlesEnabled: Boolean,
    val showSaved: Boolean,
    val showRead: Boolean,
)
