package app.article

/**
 * The menu item types, by the backend's "type" value; an unknown value reads as Unknown.
 */
enum class MenuGraphType(val value: String) {
    Agenda("Agenda"),
    News("News"),
    MyNews("MyNews"),
    Puzzles("Puzzles"),
    None("None"),
    Unknown("Unknown"),
    NewsChannel("NewsChannel"),
    NewsItem("NewsItem"),
    Newspaper("Newspaper"),
    Podcast("Podcast"),
    Topic("Topic"),
    Web("Web");

    companion object {
        fun fromValue(value: String): MenuGraphType = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
