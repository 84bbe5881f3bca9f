/*
 * Groups teaser flags, an optional region and a website URL; showImageLinkDialog defaults to
 * false.
 */
package app.article

data class ComponentMetaSettings(
    val teaserFeatureFlags: TeaserFeatureFlags,
    val showImageLinkDialog: Boolean = false,
    val region: TopicSelection?,
    val websiteUrl: String
)
