package issue

import java.util.Date

/** What the reader reports about the issue being read. */
sealed interface ReaderEvent {
    /** The page being read (1-based), the issue's date and the section shown. */
    data class IssueSummary(
        val pageNumber: Int,
        val issueDate: String,
        val sectionName: String,
        val issueDateMillis: Date?,
    ) : ReaderEvent
}
