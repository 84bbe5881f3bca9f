package app.article

/** The tabs of My News, in the order of their titles (TabAndRefreshHandler). */
enum class MyNewsTab { SavedArticles, ReadArticles, AuthorsFollowed, Unknown }
