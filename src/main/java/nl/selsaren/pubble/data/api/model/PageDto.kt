/*
 * A page is an ordered list of components, each pairing its settings with content lists of
 * articles, advertisements and dossiers, plus an id and placement. MoreArticlesDto carries a
 * further batch of articles and the token for the batch after it.
 */
package nl.selsaren.pubble.data.api.model

data class PageDto(
    val components: List<ComponentDto>,
)

data class ComponentDto(
    val settings: ComponentSettingsDto,
    val contents: ContentsDto,
    val id: String,
    val placement: String,
)

/**
 * type, cellType and layout hold the keys of the app's component enums.
 */
data class ComponentSettingsDto(
    val type: String?,
    val componentWidth: String?,
    val columnWidth: String?,
    val cellType: String,
    val link: String?,
    val numberOfItems: Int?,
    val layout: String,
    val filterTagIds: List<Int>?,
    val filterCategoryName: String?,
    val displayType: DisplayTypeDto,
    val loadMoreToken: String?,
    val removalTokens: List<String>?,
    val excludedTagIds: List<Int>?,
)

enum class DisplayTypeDto { Phone, Tablet, Any }

data class ContentsDto(
    val articles: List<ArticleDto>?,
    val advertisements: List<AdvertisementDto?>?,
    val dossiers: List<DossierDto>?,
)

data class DossierDto(
    val id: Int,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?,
)

data class MoreArticlesDto(
    val articles: List<ArticleDto>?,
    val loadMoreToken: String?,
)
