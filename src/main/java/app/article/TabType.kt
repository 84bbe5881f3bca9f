package app.article

/** The bottom-bar tabs the web page can select, by the key it sends. */
enum class TabType(val key: String?) {
    News("news"),
    Newspaper("newspaper"),
    Podcast("podcast"),
    Puzzles("puzzles"),
    Unknown(null),
}
