package newspaper.domain

/** An issue as the reader stores it on the device. */
typealias LocalIssue = core.Issue
