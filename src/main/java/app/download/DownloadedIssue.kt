package app.download

import java.util.Date

/** An issue the reader holds on the device; downloadUrl is the issue's id, its folder name. */
data class DownloadedIssue(val downloadUrl: String, val title: String, val date: Date)
