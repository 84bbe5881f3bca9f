package issue

/** The issue the reader shows: the stored issue with its last read page. */
typealias Newspaper = newspaper.domain.LocalIssue
