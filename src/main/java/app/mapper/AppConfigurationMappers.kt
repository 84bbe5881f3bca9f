/*
 * Converts AppConfiguration to and from its protobuf form for storage. toProto flattens the nested
 * sections into one message, with regions, menu items and consents as repeated fields, and
 * toAppConfiguration rebuilds the sections from it. The two must change together: every nullable
 * text written as an empty string is read back as null through ifEmpty.
 */
package app.mapper

import app.article.ApiConfiguration
import app.article.AppConfiguration
import app.article.ConsentDto
import app.article.ConsentScreenState
import app.article.MenuConfiguration
import app.article.MyNewsConfiguration
import app.article.RegionsConfiguration
import app.article.TopicSelection
import nl.selsaren.pubble.data.model.AppConfigurationProto

/**
 * Protobuf strings cannot be null: a missing value is written as an empty string and read back as
 * null.
 */
fun AppConfiguration.toProto(): AppConfigurationProto {
    // Regions are added one at a time in list order; a null category is stored as an empty string.
    val builder = AppConfigurationProto.newBuilder()
    regionsConfiguration.regions.forEach {
        builder.addRegions(AppConfigurationProto.Region(it.id, it.name, it.category ?: ""))
    }
    // Menu items use their own list mapper, toProtoList.
    builder.addAllMenuItems(menuConfiguration.menuItems.toProtoList())
    builder.setArticleRenderBaseUrl(apiConfiguration.articleRenderBaseUrl)
    // A null website url round-trips as null, then an empty string, then null again on reading.
    builder.setWebsiteUrl(apiConfiguration.websiteUrl ?: "")
    builder.setCookieWallTitle(cookieWallConfiguration.title)
    builder.setCookieWallDescription(cookieWallConfiguration.description)
    builder.setCookieWallName(cookieWallConfiguration.name)
    cookieWallConfiguration.consents.forEach {
        // A consent with a null title and text is stored with two empty strings.
        builder.addConsents(AppConfigurationProto.Consent(it.id, it.title ?: "", it.text ?: "", it.optional))
    }
    builder.setSavedArticlesEnabled(myNewsConfiguration.savedArticlesEnabled)
    builder.setShowSaved(myNewsConfiguration.showSaved)
    builder.setShowRead(myNewsConfiguration.showRead)
    return builder.build()
}

fun AppConfigurationProto.toAppConfiguration(): AppConfiguration {
    // Any empty category, website url, consent title or text read here becomes null, whether it
    // was null or an empty string before writing.
    return AppConfiguration(
        regionsConfiguration = RegionsConfiguration(
            regionsList.map { TopicSelection(it.id, it.name, it.category.ifEmpty { null }) }
        ),
        menuConfiguration = MenuConfiguration(menuItemsList.map { it.toMenuItemFromProto() }),
        apiConfiguration = ApiConfiguration(articleRenderBaseUrl, websiteUrl.ifEmpty { null }),
        cookieWallConfiguration = ConsentScreenState(
            cookieWallTitle,
            cookieWallDescription,
            cookieWallName,
            consentsList.map { ConsentDto(it.id, it.title.ifEmpty { null }, it.text.ifEmpty { null }, it.optional) }
        ),
        myNewsConfiguration = MyNewsConfiguration(savedArticlesEnabled, showSaved, showRead)
    )
}
