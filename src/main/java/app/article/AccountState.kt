package app.article

/**
 * The newspaper subscription of an account, by the backend's value.
 */
enum class AccountState(val value: String) {
    Subscriber("Subscriber"),
    None("None"),
    Unknown("");

    companion object {
        fun fromValue(value: String): AccountState = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
