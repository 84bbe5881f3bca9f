package newspaper.domain

import java.io.File

/** An issue package taken into the reader: the stored issue and the folder it was unpacked to. */
data class ImportedIssue(val issue: LocalIssue, val directory: File)
