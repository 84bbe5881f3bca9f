package app.article

/**
 * An article's access level, by the backend's value; an unknown value is Unknown.
 */
enum class AccessLevel2(val value: String) {
    Open("Open"),
    Closed("Closed"),
    ClosedExcludesTrialSubscriptions("ClosedExcludesTrialSubscriptions"),
    Unknown("");

    companion object {
        fun fromValue(value: String?): AccessLevel2 = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
