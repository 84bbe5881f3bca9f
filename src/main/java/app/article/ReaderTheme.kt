package app.article

/**
 * The reader's colour theme, as stored under the reader theme preference; an unknown value gives
 * null.
 */
enum class ReaderTheme(val value: String) {
    Light("light"),
    Dark("dark");

    companion object {
        fun fromValue(value: String): ReaderTheme? = entries.firstOrNull { it.value == value }
    }
}
