package app.article

/**
 * The icon a menu item names by its "icon" value; no or an unknown value gives null.
 */
enum class MenuIcon(val value: String) {
    News("news"),
    Newspaper("newspaper"),
    Podcast("podcast"),
    MyNews("mynews"),
    Puzzles("puzzles");

    companion object {
        fun fromValue(value: String?): MenuIcon? = entries.firstOrNull { it.value == value }
    }
}
