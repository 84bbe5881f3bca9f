package articlereference

import java.util.Date

/** Where an opened article comes from, as the reader logs it. */
sealed class ArticleReference {
    /** An article opened from a frame on a printed page (pageNumber 1-based; 0 outside paper mode). */
    data class OpenPaperReference(
        val pageNumber: Int,
        val issue: IssueReference,
        val articleId: String?,
        val articleTitle: String?,
    ) : ArticleReference()
}

/** The issue an article reference points into: its id and date. */
data class IssueReference(val id: String, val date: Date?)
