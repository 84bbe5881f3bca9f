/*
 * Downloads an issue's package into a cache zip, extracts it into a folder named after the issue
 * id under the app's files directory, and saves the updated issue record after each stage. doWork
 * runs the download and extraction in one coroutine and, unless the work was started as metered,
 * runs a sibling coroutine that aborts everything when the metered state changes. Metered aborts
 * produce a METERED failure and any other exception produces an OTHER failure; both first run
 * cleanUp. Progress is one combined percentage built from a step's base plus its weighted share.
 */
package nl.selsaren.newspaperreader.worker

import android.content.Context
import util.ErrorReporter
import util.filterUpdates
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.paging.SharingStrategy
import progress.ProgressStep
import newspaper.repository.MeteredStateSource
import newspaper.repository.NewspaperRepository
import nl.selsaren.newspaperreader.exceptions.DownloadPackageException
import org.koin.core.component.KoinComponent
import download.FailureReason
import core.Issue
import core.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Collections
import java.util.zip.ZipFile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Downloads issue package and extracts it into the appropriate folder.
 *
 * @param context [Context] used for accessing application resources.
 * @param workerParams [WorkerParameters] that define the work settings.
 */
class DownloadWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Assigned from the repository lookup in doWork. Each stage then replaces it with the copy it
     * saved, so cleanUp sees the latest stored flags.
     */
    private lateinit var issue: Issue

    private val repository: NewspaperRepository by lazy { getKoin().get() }
    private val meteredStateSource: MeteredStateSource by lazy { getKoin().get() }
    private val logger: Logger by lazy { getKoin().get() }

    private val cacheDir: File = context.cacheDir

    private val newspaperId by lazy {
        requireNotNull(inputData.getString("extra_newspaper_id"))
    }
    private val newspaperUrl by lazy {
        requireNotNull(inputData.getString("extra_newspaper_url"))
    }
    /**
     * Reads the raw map, so a missing or non-Boolean value counts as not metered and turns the
     * metered-state listener on.
     */
    private val metered by lazy { inputData.keyValueMap["extra_metered"] as? Boolean ?: false }
    /**
     * Lazy and built from issue.id, so it must not be read before the lookup assigns issue.
     */
    private val zipFile by lazy { File(cacheDir, "${issue.id}.zip") }
    private val newspaperDir by lazy { File(context.filesDir, newspaperId) }

    override suspend fun doWork(): Result {
        reportProgress(0, ProgressStep.DOWNLOAD)

        try {
            issue = requireNotNull(repository.getIssueByName(newspaperId))
            // coroutineScope waits for both children. An exception thrown by the listener cancels
            // the download child and is rethrown here, reaching the catch blocks.
            coroutineScope {
                val listenToMeteredStateJob = launch {
                    if (!metered) {
                        // Any value that passes filterUpdates aborts the work.
                        meteredStateSource.getMeteredState().filterUpdates().collect {
                            throw MeteredNetworkException()
                        }
                    }
                }

                launch {
                    downloadIssue()
                    unzipIssue()
                    zipFile.deleteRecursively()
                    issue = issue.copy(
                        downloadedAt = Calendar.getInstance().time,
                    ).updateStoredIssue()
                    reportProgress(100, ProgressStep.STORE)
                    // Cancels the listener so coroutineScope can return instead of waiting on the
                    // collector.
                    listenToMeteredStateJob.cancel()
                }
            }

        } catch (e: MeteredNetworkException) {
            ErrorReporter.report(
                logger,
                "Switched to a metered network while downloading issue with id: $newspaperId",
                e
            )
            cleanUp()
            return failed(FailureReason.METERED)
        } catch (exception: Exception) {
            ErrorReporter.report(
                logger,
                "An error occurred while downloading issue with id: $newspaperId",
                DownloadPackageException(exception)
            )
            cleanUp()
            return failed(FailureReason.OTHER)
        }

        // The final progress is STORE's base plus 5, because (5 / 100.0 * 100).toInt() is 5.
        return Result.success(
            workDataOf(
                "extra_newspaper_progress" to ProgressStep.STORE.base + (5 / 100.0 * 100).toInt(),
                "extra_newspaper_id" to newspaperId
            )
        )
    }

    private suspend fun downloadIssue() {
        // An existing zip is reused only while retryCount is below 3. unzipIssue raises retryCount
        // on each attempt, so after three extraction attempts the package is fetched again.
        if (zipFile.exists() && issue.isDownloaded && issue.retryCount < 3) {
            reportProgress(100, ProgressStep.DOWNLOAD)
        } else {
            val response = repository.updateIssueProgress(newspaperUrl)
            response.source().inputStream().use { source ->
                FileOutputStream(zipFile).use { sink ->
                    val buffer = ByteArray(8192)
                    // Progress is skipped when the length is zero or negative.
                    val total = response.contentLength()
                    var downloadedLength: Long = 0
                    var readLength: Int
                    while (source.read(buffer).also { readLength = it } != -1) {
                        sink.write(buffer, 0, readLength)
                        downloadedLength += readLength
                        // Multiplying before dividing keeps the precision of the Long values; for
                        // example, 2,500,000 of 10,000,000 bytes gives 25.
                        if (total > 0) reportProgress(
                            ((downloadedLength * 100) / total).toInt(),
                            ProgressStep.DOWNLOAD
                        )
                    }
                }
            }
            // isDownloaded is stored only after the whole stream is written, so cleanUp deletes a
            // partial zip.
            issue =
                issue.copy(
                    isDownloaded = true,
                ).updateStoredIssue()
        }
    }

    private suspend fun unzipIssue(): File {
        // retryCount and filePath are saved before extraction, so a failed attempt still counts
        // and cleanUp can find the folder.
        issue =
            issue.copy(
                retryCount = issue.retryCount + 1,
                filePath = newspaperDir.absolutePath,
            ).updateStoredIssue()
        // Clears files from an earlier attempt so none are left behind.
        if (newspaperDir.exists()) newspaperDir.deleteRecursively()
        newspaperDir.mkdir()
        ZipFile(zipFile).use { zip ->
            val entries = Collections.list(zip.entries())
            entries.forEachIndexed { i, entry ->
                val file = SharingStrategy.resolveZipEntry(entry, newspaperDir)
                if (entry.isDirectory) file.mkdirs() else zip.getInputStream(entry).use { input ->
                    file.parent?.let { parent ->
                        val parentDir = File(parent)
                        // Parent folders are created because a file entry may come before its
                        // directory entry, or have no directory entry at all.
                        if (!parentDir.exists()) parentDir.mkdirs()
                    }
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var readLength = input.read(buffer)
                        while (readLength >= 0) {
                            output.write(buffer, 0, readLength)
                            readLength = input.read(buffer)
                        }
                    }
                }
                // i is zero-based and reported after each entry, so 4 entries report 0, 25, 50 and
                // 75, and UNZIP never reaches 100.
                reportProgress(
                    ((i.toDouble() / entries.size.toDouble()) * 100.0).toInt(),
                    ProgressStep.UNZIP
                )
            }
            logger.log(3, "successfully unzipped - ${newspaperDir.path}", null)
            return newspaperDir
        }
    }

    /**
     * Only the first matching branch runs. The zip is removed if it was not marked downloaded.
     * Otherwise the folder is removed if extraction never finished, which keeps the zip for reuse
     * on the next try.
     */
    private fun cleanUp() {
        // Nothing was stored yet when the issue lookup itself failed
        if (!::issue.isInitialized) return
        val oldFile = issue.filePath?.let { File(it) }
        when {
            !issue.isDownloaded && zipFile.exists() -> zipFile.deleteRecursively()
            issue.downloadedAt == null && oldFile?.exists() == true -> oldFile.deleteRecursively()
        }
    }

    /**
     * Shorthand to create [Result.failure] with a [FailureReason]
     *
     * @return [Result.failure] with a [FailureReason]
     */
    private fun failed(reason: FailureReason) = Result.failure(
        workDataOf(
            "extra_newspaper_id" to newspaperId,
            "extra_error_id" to reason.code
        )
    )

    /**
     * Scales the step-local percentage by the step's weight. For example, progress 50 with a
     * weight of 40 adds 20 to the step's base.
     */
    private suspend fun reportProgress(progress: Int, step: ProgressStep) {
        setProgress(
            workDataOf(
                "extra_newspaper_progress" to step.base + (step.weight / 100.0 * progress).toInt(),
                "extra_newspaper_id" to newspaperId
            )
        )
    }

    /**
     * Returns the same instance so a stage can save and reassign issue in one expression.
     */
    private suspend fun Issue.updateStoredIssue(): Issue {
        repository.saveArticle(this)
        return this
    }
}
