/*
 * Maps retention periods to string resources and resolves zip entries to files that must stay
 * inside a target directory. Both helpers live on the companion, so kind plays no part in them.
 */
package app.paging

import app.article.RetentionPeriod
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import solidam.nedag.R

class SharingStrategy(val kind: Int) {
    companion object {

        @JvmStatic
        fun getStringResId(period: RetentionPeriod): Int =
            when (period.ordinal) {
                0 -> R.string.retention_period_one_week
                1 -> R.string.retention_period_one_month
                2 -> R.string.retention_period_three_months
                3 -> R.string.retention_period_six_months
                else -> R.string.empty_text
            }

        // Resolves a zip entry inside targetDir and rejects entries that would escape it.
        @JvmStatic
        @Throws(IOException::class)
        fun resolveZipEntry(entry: ZipEntry, targetDir: File): File {
            val file = File(targetDir, entry.name)
            // Canonicalising resolves ".." segments, so an entry "../x" under /data/out becomes
            // /data/x and fails the check below.
            val canonicalPath = file.canonicalPath
            // The appended separator stops a sibling such as /data/outer from passing as inside
            // /data/out.
            if (!canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                throw ZipException(
                    ("\n            Zip Path Traversal vulnerability (aka ZipSlip) detected: \n            "
                            + file + " would not be unzipped to the intended directory " + targetDir
                            + ".\n            For more details, see\n            https://developer.android.com/topic/security/risks/zip-path-traversal\n            https://support.google.com/faqs/answer/9294009   \n            ").trimIndent()
                )
            }
            return file
        }
    }

}
