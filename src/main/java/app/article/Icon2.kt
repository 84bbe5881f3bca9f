package app.article

/**
 * The icon a menu item names by its "icon" value (the lower-case name); no or an unknown value
 * gives null. InitObserversCoroutine draws each one in the bottom menu.
 */
enum class Icon2(val value: String) {
    Article("article"),
    News("news"),
    Calendar("calendar"),
    Brief("brief"),
    Opinion("opinion"),
    Puzzle("puzzle"),
    Veld("veld"),
    Verslag("verslag"),
    Video("video");

    companion object {
        fun fromValue(value: String?): Icon2? = entries.firstOrNull { it.value == value }
    }
}
