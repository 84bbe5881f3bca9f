/*
 * Models the page's navigation requests as a closed set of data classes, so a when over
 * NavigationEvent can be exhaustive without an else branch. PageByPath, Article, AppGallery and
 * ImageLinkDialog carry a target; the other seven carry only the raw type.
 */
package nl.selsaren.pubble.data.model

/**
 * A navigation request the article web page sends over the JS bridge, read by
 * JsBridgeJsonAdapter from {"type": ..., ...}; value is the type as sent.
 */
sealed class NavigationEvent {
    abstract val value: String?

    data class PageByPath(override val value: String?, val path: String, val title: String?) : NavigationEvent()

    data class Article(override val value: String?, val id: String, val url: String?) : NavigationEvent()

    data class AppGallery(override val value: String?, val index: Int, val images: List<Image>) : NavigationEvent() {
        data class Image(val id: Int, val title: String?, val description: String?, val url: String)
    }

    data class ImageLinkDialog(override val value: String?, val imageUrl: String, val link: String) : NavigationEvent()

    data class CookieConsent(override val value: String?) : NavigationEvent()

    /**
     * Data class equality checks the class first, so Login("x") and Settings("x") are not equal
     * although both hold only value.
     */
    data class Login(override val value: String?) : NavigationEvent()

    data class LoginOrRegister(override val value: String?) : NavigationEvent()

    data class OsAppSettings(override val value: String?) : NavigationEvent()

    data class Register(override val value: String?) : NavigationEvent()

    data class Settings(override val value: String?) : NavigationEvent()

    data class Unknown(override val value: String?) : NavigationEvent()
}
