package app.tracking

/** Where a reader event happened: the issue and publication on screen. */
data class EventContext(
    val issueId: String? = null,
    val publicationId: String? = null,
)
