/*
 * Converts menu trees between the API DTO, the protobuf MenuItemProto and the app's MenuEntry, and
 * maps an entry to a navigation destination. Both inbound conversions resolve type and icon
 * through fromValue lookups and recurse into children, while the outbound conversion writes the
 * raw values back recursively.
 */
package app.mapper

import app.article.Destination2
import app.article.MenuEntry
import app.article.MenuGraphType
import app.article.MenuIcon
import nl.selsaren.pubble.data.api.model.MenuItemDto
import nl.selsaren.pubble.data.model.MenuItemProto

fun MenuEntry.toMenuAction(): Destination2? {
    // None, Unknown, NewsItem and Topic return null, so callers must handle a missing destination;
    // only NewsChannel and Web pass the entry's path and name on.
    return when (type) {
        MenuGraphType.Agenda -> Destination2.AgendaDestination
        MenuGraphType.News -> Destination2.NewsDestination
        MenuGraphType.MyNews -> Destination2.MyNewsDestination
        MenuGraphType.Puzzles -> Destination2.PuzzlesDestination
        MenuGraphType.None -> null
        MenuGraphType.Unknown -> null
        MenuGraphType.NewsChannel -> Destination2.NewsChannelDestination(path, name)
        MenuGraphType.NewsItem -> null
        MenuGraphType.Newspaper -> Destination2.NewspaperOverviewDestination
        MenuGraphType.Podcast -> Destination2.PodcastOverviewDestination
        MenuGraphType.Topic -> null
        MenuGraphType.Web -> Destination2.FullScreenWebViewDestination(path, name)
    }
}

fun MenuItemDto.toMenuItem(): MenuEntry {
    val menuIcon = MenuIcon.fromValue(icon)
    // A null children list from the API becomes an empty list, so entries built here always have a
    // non-null children list.
    val menuItems = children?.map { it.toMenuItem() } ?: emptyList()
    return MenuEntry(MenuGraphType.fromValue(type), name, path, menuIcon, sortOrder, menuItems)
}

fun MenuItemProto.toMenuItemFromProto(): MenuEntry {
    return MenuEntry(
        type = MenuGraphType.fromValue(type),
        name = name,
        path = path,
        icon = MenuIcon.fromValue(icon),
        sortOrder = sortOrder,
        children = menuItemsList.map { it.toMenuItemFromProto() }
    )
}

fun List<MenuEntry>.toProtoList(): List<MenuItemProto> {
    return map { menuItem ->
        val builder = MenuItemProto.newBuilder()
        builder.setName(menuItem.name)
        builder.setPath(menuItem.path)
        // Protobuf setters do not accept null, so a missing icon is written as an empty string.
        builder.setIcon(menuItem.icon?.value ?: "")
        builder.setSortOrder(menuItem.sortOrder)
        builder.setType(menuItem.type.value)
        builder.addAllMenuItems(menuItem.children.toProtoList())
        builder.build()
    }
}

/**
 * Only entries in this list are checked; children of kept entries are not filtered.
 */
fun List<MenuEntry>.filterKnownItems(): List<MenuEntry> {
    return this.filter { it.type != MenuGraphType.Unknown }
}
