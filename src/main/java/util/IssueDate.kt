package util

import java.util.Date

/** The issue's date as the reader reports it; empty when the issue has no date. */
fun formatIssueDate(date: Date?): String = date?.formatDate().orEmpty()
