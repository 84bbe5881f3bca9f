package app.detail.model

/** What the reader gets back for an article: where it renders and its content. */
sealed interface ArticleDetail {
    data class Article(val url: String?, val articleContent: String?) : ArticleDetail
}
