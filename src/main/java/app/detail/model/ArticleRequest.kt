package app.detail.model

/** The article the reader asks for, and the language it should be shown in. */
data class ArticleRequest(val articleId: String, val languageCode: String? = null)
