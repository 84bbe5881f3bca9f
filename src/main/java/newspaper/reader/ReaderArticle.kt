package newspaper.reader

/** An article of an issue, as the reader lists it in its feed. */
data class ReaderArticle(val articleId: String, val title: String, val pageNumber: Int)

/** An article's entry in an issue's article list. */
data class ReaderArticleEntry(val articleId: String, val relativePath: String)
