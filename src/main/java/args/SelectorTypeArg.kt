package args

/**
 * The selector dialog's "type" navigation argument (see app.article.SelectorType.value).
 */
data class SelectorTypeArg(val value: String)
