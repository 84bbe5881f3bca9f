package app.article

/**
 * What a selector lists; value is the string passed as the selector dialog's "type" argument.
 */
enum class SelectorType(val value: String) {
    NO_TYPE("none"),
    REGION("regions"),
    PUBLICATION("publications");

    companion object {
        /** An unknown or missing value gives NO_TYPE. */
        fun fromValue(value: String?): SelectorType = entries.firstOrNull { it.value == value } ?: NO_TYPE
    }
}
