package app.download

import java.util.UUID

/** Where an edition stands on the device, as its card shows it. */
sealed class DownloadState {
    /** progress: 0 to 100. */
    data class Downloading(val id: String, val progress: Int) : DownloadState()

    data class Downloaded(val id: String) : DownloadState()

    data object Available : DownloadState()

    /** Shows no download state at all. */
    data object Hidden : DownloadState()

    /** WorkInfoMapper's names for the states of an edition's download work. */
    companion object {
        fun InProgress(id: String, workId: UUID, metered: Boolean, progress: Int): DownloadState = Downloading(id, progress)

        fun Succeeded(id: String): DownloadState = Downloaded(id)

        fun Failed(id: String, errorCode: Int?): DownloadState = Available

        fun Cancelled(id: String): DownloadState = Available
    }
}
