/*
 * An article's share url, or null when it has none.
 */
package app.article

data class SocialInfo(
    val shareUrl: String?,
)
