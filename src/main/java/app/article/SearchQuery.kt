package app.article

/** One search facet: a category with the number of hits in it. */
data class FacetItem(val id: Int, val type: String, val name: String, val count: Int)

/** A search: the typed keyword and the facets it is narrowed to (none = all). */
data class SearchQuery(val query: String, val classifications: List<FacetItem> = emptyList())

typealias SearchInput = SearchQuery

/** The summary of a search: total hits, the articles of the page and the facets. */
data class SearchResultInfo(val totalCount: Int, val articles: List<Article>, val facets: List<FacetItem>)

/** A stored search keyword. */
data class Keyword(val value: String)
