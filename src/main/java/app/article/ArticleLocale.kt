package app.article

/**
 * The languages the newspaper reader may ask an article in (its language code), and what the
 * article request carries for each: the app's articles are Dutch, sent with no article type.
 */
enum class ArticleLocale(val code: String, val value: ArticleLocale.Request) {
    Dutch("nl", Request(null));

    data class Request(val articleType: String?)
}
