/*
 * Turns WorkManager work records into download states in input order; the work state picks the
 * variant, and keys in the progress and output Data fill its fields.
 */
package app.injection2

import androidx.work.WorkInfo
import app.download.DownloadState

/**
 * Maps every [WorkInfo] that is not enqueued to a [DownloadState].
 * The newspaper id is read from the progress data, or else from the output data;
 * work without a newspaper id is skipped.
 */
object WorkInfoMapper : (List<WorkInfo>) -> List<DownloadState> {
    override fun invoke(workInfos: List<WorkInfo>): List<DownloadState> = workInfos
        .filter { it.state != WorkInfo.State.ENQUEUED }
        .mapNotNull { workInfo: WorkInfo ->
            val progress = workInfo.progress
            val outputData = workInfo.outputData
            // Progress data is checked first, so its id wins when both carry one.
            val newspaperId = progress.getString("extra_newspaper_id")
                ?: outputData.getString("extra_newspaper_id")

            if (newspaperId != null) {
                when (workInfo.state) {
                    WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> {
                        // A missing or non-Boolean extra_metered value counts as false, and
                        // missing progress reads as 0.
                        val metered = progress.keyValueMap["extra_metered"] as? Boolean ?: false
                        val progressValue = progress.getInt("extra_newspaper_progress", 0)
                        DownloadState.InProgress(newspaperId, workInfo.id, metered, progressValue)
                    }

                    WorkInfo.State.SUCCEEDED -> DownloadState.Succeeded(newspaperId)
                    WorkInfo.State.CANCELLED -> {
                        // A cancelled work item with code 0 or above, such as 3, becomes
                        // Failed(id, 3); with the key absent, getInt yields -1 and the result is
                        // Cancelled.
                        val errorCode = outputData.getInt("extra_error_id", -1)
                        if (errorCode >= 0) {
                            DownloadState.Failed(newspaperId, errorCode)
                        } else {
                            DownloadState.Cancelled(newspaperId)
                        }
                    }
                    else -> {
                        // The remaining states, FAILED and BLOCKED, always map to Failed, and an
                        // absent or negative code becomes null, so -1 gives Failed(id, null).
                        val errorCode =
                            outputData.getInt("extra_error_id", -1)
                                .takeIf { it >= 0 }
                        DownloadState.Failed(newspaperId, errorCode)
                    }
                }
            } else {
                null
            }
        }
}
