/*
 * Loads a page's components from the API and then pages through its load-more article lists. The
 * first load has a null key: it fetches the page by path and maps its DTOs to domain components,
 * dropping any with an unknown cell type or layout. Later loads use a load-more token and wrap the
 * returned articles in one synthetic card column. Each page runs through the filter, and its next
 * key is the token of the first matching column, so each page hands its successor the token.
 */
package app.banners

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiService
import app.article.Component
import app.article.ComponentCellType
import app.article.ComponentLayout
import app.article.ComponentSettings
import app.article.ComponentType
import app.article.Contents
import app.article.DeviceTarget
import app.article.Dossier
import logging.AppLog
import app.mapper.toAdvertisement
import app.mapper.toArticle
import nl.selsaren.pubble.data.api.model.ComponentDto
import nl.selsaren.pubble.data.api.model.ComponentSettingsDto
import nl.selsaren.pubble.data.api.model.ContentsDto
import nl.selsaren.pubble.data.api.model.DisplayTypeDto
import nl.selsaren.pubble.data.api.model.PageDto
import util.wrapConnectionError
import java.util.UUID

class ComponentsPagingSource(
    private val repository: ApiService,
    private val path: String,
    private val componentCellType: ComponentCellType,
    private val deviceDisplayType: DeviceTarget,
    mapper: ComponentsFilter
) : PagingSource<String, Component>() {

    /**
     * ComponentsFilter is held as a plain list-to-list function and applied to each page's
     * components before they reach Paging.
     */
    private val mapper: (List<Component>) -> List<Component> = mapper

    /**
     * Returning null makes every refresh restart from the initial null key, that is, the page by
     * path.
     */
    override fun getRefreshKey(state: PagingState<String, Component>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Component> {
        return try {
            val components = getComponents(params.key)

            // Backward paging is unused, so prevKey is null. nextKey is read from the components
            // before filtering, so a column the filter removes can still supply the token. A null
            // nextKey ends the list.
            LoadResult.Page(
                data = mapper(components),
                prevKey = null,
                nextKey = findColumnLink(components)
            )
        } catch (e: Exception) {
            AppLog.error(e, "An error occurred while loading components")
            // Any exception from fetching or mapping is logged and returned as LoadResult.Error,
            // with the throwable first passed through wrapConnectionError.
            LoadResult.Error(throwable = e.wrapConnectionError())
        }


    }

    /**
     * A null key means the initial load by path; a blank token yields an empty page without a
     * request.
     */
    private suspend fun getComponents(nextKey: String?): List<Component> = if (nextKey != null) {
        if (nextKey.isNotBlank()) {
            getArticlesByLoadMoreToken(nextKey)
        } else {
            emptyList()
        }
    } else {
        repository.getPageByPath(path, includeContents = true, flattenRowsAndColumns = true)
            .mapComponents()
    }

    private suspend fun getArticlesByLoadMoreToken(loadMoreToken: String): List<Component> {
        val paged = repository.getArticlesByLoadMoreToken(token = loadMoreToken)
        val articles = paged.articles?.map { it.toArticle() } ?: return emptyList()

        // The synthetic component uses Column layout and this device's target, so findColumnLink
        // accepts it and passes its loadMoreToken on. For example, a response with token "abc"
        // makes "abc" the next key, while a null or blank token ends paging. With no article list,
        // the empty result also ends paging.
        val component =
            Component(
                componentSettings = ComponentSettings(
                    type = ComponentType.Card,
                    componentWidth = null,
                    columnWidth = null,
                    cellType = componentCellType,
                    link = null,
                    numberOfItems = articles.size,
                    layout = ComponentLayout.Column,
                    filterTagIds = null,
                    filterCategoryName = null,
                    deviceTarget = deviceDisplayType,
                    loadMoreToken = paged.loadMoreToken,
                    removalTokens = null,
                    excludedTagIds = null
                ),
                contents = Contents(
                    articles = articles,
                    advertisements = null,
                    dossiers = null
                ),
                id = UUID.randomUUID().toString(),
                placement = "MoreArticles"
            )

        return listOf(component)
    }

    private fun findColumnLink(components: List<Component>): String? {
        // Picks the first component with Column layout, a target of any device or this one, and a
        // non-blank token; a tablet-only column is skipped on a phone.
        return components.firstOrNull {
            val settings = it.componentSettings
            settings.layout == ComponentLayout.Column
                    && (settings.deviceTarget == DeviceTarget.Any || settings.deviceTarget == deviceDisplayType)
                    && !settings.loadMoreToken.isNullOrBlank()
        }?.componentSettings?.loadMoreToken
    }
}

// Components whose cell type or layout is not recognised are left out.
private fun PageDto.mapComponents(): List<Component> =
    components.mapNotNull { it.toComponent() }

private fun ComponentDto.toComponent(): Component? {
    val componentSettings = settings.toComponentSettings() ?: return null
    return Component(
        componentSettings = componentSettings,
        contents = contents.toContents(),
        id = id,
        placement = placement
    )
}

private fun ComponentSettingsDto.toComponentSettings(): ComponentSettings? {
    // An unknown or null type becomes a null type but keeps the component, whereas an unmatched
    // cell type or layout returns null, so mapComponents drops the component.
    val mappedType = type?.let { key -> ComponentType.entries.firstOrNull { it.key == key } }
    val mappedCellType = ComponentCellType.entries.firstOrNull { it.key == cellType } ?: return null
    val mappedLayout = ComponentLayout.entries.firstOrNull { it.key == layout } ?: return null
    val mappedDeviceTarget = when (displayType) {
        DisplayTypeDto.Phone -> DeviceTarget.Phone
        DisplayTypeDto.Tablet -> DeviceTarget.Tablet
        DisplayTypeDto.Any -> DeviceTarget.Any
    }
    return ComponentSettings(
        type = mappedType,
        componentWidth = componentWidth,
        columnWidth = columnWidth,
        cellType = mappedCellType,
        link = link,
        numberOfItems = numberOfItems,
        layout = mappedLayout,
        filterTagIds = filterTagIds,
        filterCategoryName = filterCategoryName,
        deviceTarget = mappedDeviceTarget,
        loadMoreToken = loadMoreToken,
        removalTokens = removalTokens,
        excludedTagIds = excludedTagIds
    )
}

/**
 * Null advertisement entries are dropped before mapping, and absent lists stay null rather than
 * empty.
 */
private fun ContentsDto.toContents(): Contents = Contents(
    articles = articles?.map { it.toArticle() },
    advertisements = advertisements?.filterNotNull()?.map { it.toAdvertisement() },
    dossiers = dossiers?.map { Dossier(it.id, it.title, it.description, it.imageUrl, it.url) }
)
