package teaser

/** The loaded content of an issue: its pages and sections. */
typealias IssueState = newspaper.reader.ReaderData
