package nl.selsaren.pubble.domain.model

/** An article asked for by id and collection name, whose route is not known yet. */
data class UndefinedArticleRequest(val id: Int, val name: String)
