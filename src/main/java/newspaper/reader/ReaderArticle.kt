package newspaper.reader

/** An article of an issue, as the reader lists it in its feed. */
data class ReaderArticle(
    val id: String,
    val title: String,
    val pageNumber: Int,
    val section: Section? = null,
    val thumbnail: String? = null,
)

/** An article's entry in an issue's article list. */
data class ReaderArticleEntry(val articleId: String, val relativePath: String)
