/*
 * Turns a search response into SearchResultInfo, mapping each article with toArticle and each
 * facet field by field.
 */
package app.mapper

import app.article.FacetItem
import app.article.SearchResultInfo
import nl.selsaren.pubble.data.api.model.SearchResultDto

object SearchResultMapper {
    fun map(dto: SearchResultDto): SearchResultInfo = SearchResultInfo(
        totalCount = dto.totalCount,
        articles = dto.articles.map { it.toArticle() },
        facets = dto.facets.map { FacetItem(it.id, it.type, it.name, it.count) },
    )
}
