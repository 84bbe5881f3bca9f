package util

import articlereference.IssueReference
import issue.Newspaper

/** The reference to an issue that article references carry. */
fun issueReference(issue: Newspaper): IssueReference = IssueReference(issue.id, issue.date)
