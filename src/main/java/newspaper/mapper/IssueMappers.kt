package newspaper.mapper

import app.newspapermodel.NewspaperRow
import core.Issue

/** A stored row of the reader's database as the issue the reader and its worker use. */
fun NewspaperRow.toDomain(): Issue = Issue(id, isZipFileDownloaded, unzipAttemptCount, packageDirectory, downloadedDate)
