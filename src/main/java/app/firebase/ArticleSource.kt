package app.firebase

/** The source an article is reported under; a source name matches by containing the label. */
enum class ArticleSource(val label: String) {
    ArticleSourceNd("ND"),
}
