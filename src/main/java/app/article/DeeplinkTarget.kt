package app.article

/**
 * What a deep link points at. screen, key and value make up the link that DeeplinkHandler.buildUrl
 * writes and DeeplinkHandler.fromUrl reads back.
 */
sealed class DeeplinkTarget {
    data class Article(val id: Int) : DeeplinkTarget()
    data class Newspaper(val category: String) : DeeplinkTarget()
    data class Unknown(val code: Int) : DeeplinkTarget()

    fun screen(): String = when (this) {
        is Article -> "article"
        is Newspaper -> "newspapers"
        is Unknown -> ""
    }

    fun key(): String = when (this) {
        is Article -> "articleId"
        is Newspaper -> "category"
        is Unknown -> ""
    }

    fun value(): String = when (this) {
        is Article -> id.toString()
        is Newspaper -> category
        is Unknown -> ""
    }
}
