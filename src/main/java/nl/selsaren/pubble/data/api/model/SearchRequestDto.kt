/*
 * A search request with query, classification filters and paging by maxCount and offset. The
 * result gives a total count, one page of articles, and facets with per-facet counts.
 */
package nl.selsaren.pubble.data.api.model

data class SearchRequestDto(
    val query: String,
    val classifications: List<SearchRequestClassificationDto>,
    val maxCount: Int,
    val offset: Int,
)

data class SearchRequestClassificationDto(
    val type: String,
    val id: Int,
    val name: String?,
)

data class SearchResultDto(
    val totalCount: Int,
    val articles: List<ArticleDto>,
    val facets: List<FacetDto>,
)

data class FacetDto(
    val id: Int,
    val type: String,
    val name: String,
    val count: Int,
)
