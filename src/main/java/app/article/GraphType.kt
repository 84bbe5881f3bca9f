package app.article

/** The kind of screen a bottom menu item opens; only some have a tab graph. */
enum class GraphType {
    ARTICLE, ARTICLE_IMMERSIVE, DIALOG, EXTERNAL, AGENDA, FULL_SCREEN_WEBVIEW, NEWS, PAGE_BY_PATH_TAB, MY_NEWS,
    NEWSPAPERS_STAND, PODCASTS, PUZZLES,
}
