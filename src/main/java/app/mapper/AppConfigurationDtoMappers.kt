/*
 * Turns the configuration the API returns into the app's AppConfiguration, one nested section at a
 * time, copying each field across unchanged; menu items go through toMenuItem.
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
import nl.selsaren.pubble.data.api.model.AppConfigurationDto

/**
 * Each list is mapped element by element in order, so an empty list stays empty and the order of
 * regions, menu items and consents is kept.
 */
fun AppConfigurationDto.toAppConfiguration(): AppConfiguration = AppConfiguration(
    regionsConfiguration = RegionsConfiguration(
        regionsConfiguration.regions.map { TopicSelection(it.id, it.name, it.category) }
    ),
    menuConfiguration = MenuConfiguration(menuConfiguration.menuItems.map { it.toMenuItem() }),
    apiConfiguration = ApiConfiguration(apiConfiguration.articleRenderBaseUrl, apiConfiguration.websiteUrl),
    cookieWallConfiguration = ConsentScreenState(
        cookieWallConfiguration.title,
        cookieWallConfiguration.description,
        cookieWallConfiguration.name,
        cookieWallConfiguration.consents.map { ConsentDto(it.id, it.title, it.text, it.optional) }
    ),
    myNewsConfiguration = MyNewsConfiguration(
        myNewsConfiguration.savedArticlesEnabled,
        myNewsConfiguration.showSaved,
        myNewsConfiguration.showRead
    )
)
