/*
 * Describes the app configuration as nested data classes: regions, menu items, API base URLs, the
 * consent wall and the saved-article switches.
 */
package nl.selsaren.pubble.data.api.model

data class AppConfigurationDto(
    val regionsConfiguration: RegionsConfigurationDto,
    val menuConfiguration: MenuConfigurationDto,
    val apiConfiguration: ApiConfigurationDto,
    val cookieWallConfiguration: CookieWallConfigurationDto,
    val myNewsConfiguration: MyNewsConfigurationDto,
)

data class RegionsConfigurationDto(
    val regions: List<RegionDto>,
)

data class RegionDto(
    val id: Int,
    val name: String,
    val category: String?,
)

data class MenuConfigurationDto(
    val menuItems: List<MenuItemDto>,
)

/**
 * A menu item can hold children of its own type, so the menu forms a tree of any depth. children
 * is nullable, so a leaf may carry null rather than an empty list.
 */
data class MenuItemDto(
    val type: String,
    val name: String,
    val path: String,
    val icon: String?,
    val sortOrder: Int,
    val children: List<MenuItemDto>?,
)

data class ApiConfigurationDto(
    val articleRenderBaseUrl: String,
    val websiteUrl: String?,
)

data class CookieWallConfigurationDto(
    val title: String,
    val description: String,
    val name: String,
    val consents: List<ConsentItemDto>,
)

data class ConsentItemDto(
    val id: String,
    val title: String?,
    val text: String?,
    val optional: Boolean,
)

data class MyNewsConfigurationDto(
    val savedArticlesEnabled: Boolean,
    val showSaved: Boolean,
    val showRead: Boolean,
)
