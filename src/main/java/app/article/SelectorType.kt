package app.article

/**
 * What a selector lists; value is the string passed as the selector dialog's "type" argument.
 */
enum class SelectorType(val value: String) {
    PUBLICATION("publications"),
    REGION("regions"),
    // Last: AppPreferenceUseCase and the selector slide's title read the ordinals (0 publication, 1 region).
    NO_TYPE("none");

    companion object {
        /** An unknown or missing value gives NO_TYPE. */
        fun fromValue(value: String?): SelectorType = entries.firstOrNull { it.value == value } ?: NO_TYPE
    }
}
