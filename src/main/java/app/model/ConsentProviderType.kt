package app.model

/**
 * The consent platforms ApplicationDetails.consentProvider can name. AppComponent maps them by
 * ordinal: 0 the consentmanager CMP, 1 none, 2 the builtin Pubble modal.
 */
enum class ConsentProviderType(@JvmField val key: String) {
    ConsentManager("ConsentManager"),
    None("None"),
    Pubble("Pubble"),
}
