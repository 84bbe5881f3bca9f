/*
 * Payloads for partial row updates, sent from the diff callback and the adapter to rebind only
 * what changed.
 */
package app.callbacks

import app.download.DownloadState

sealed class ItemChange {
    data class Download(val state: DownloadState?)
    data class Selection(val isSelected: Boolean) : ItemChange()
    data class SelectionMode(val isAllowed: Boolean) : ItemChange()
}
