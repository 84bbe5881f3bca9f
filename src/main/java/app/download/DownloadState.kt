package app.download

/** Where an edition stands on the device, as its card shows it. */
sealed class DownloadState {
    /** progress: 0 to 100. */
    data class Downloading(val id: String, val progress: Int) : DownloadState()

    data class Downloaded(val id: String) : DownloadState()

    data object Available : DownloadState()

    /** Shows no download state at all. */
    data object Hidden : DownloadState()
}
