package searchstate

/** The keyword shown in the search field; version tells repeated keywords apart. */
data class SearchState(val version: Int, val keyword: String)

/** The search whose results the screen shows. */
data class FilterState(val keyword: String)
