package nl.selsaren.newspaperreader.model.internal

/** The pages of the open issue, in order, as the pager and the cover view show them. */
data class ReaderData(val issueId: String, val pages: List<ReaderPage>)
