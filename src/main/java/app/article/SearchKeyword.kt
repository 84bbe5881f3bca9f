package app.article

/** A search keyword as the search screen's helpers name it: the [Keyword] the history stores. */
typealias SearchKeyword = Keyword
