/*
 * Base for feed view holders that show a download state. Subclasses implement bind, and the shared
 * bindState maps a state onto the overlay views.
 */
package app.listeners

import android.view.View
import app.adapter.BaseViewHolder
import app.databinding.DownloadStateBinding
import app.download.DownloadState

abstract class NewspaperItemViewHolder<in NewspaperItem>(itemView: View) : BaseViewHolder(itemView) {

	abstract fun bind(item: DownloadState?)

	companion object {

		// Disabled or Hidden states clear the overlay. Downloading shows the bar and a percent
		// label; for progress 42 the bar gets 42 and the text reads "42%". Downloaded, Available
		// and null show only the download button.
		fun bindState(binding: DownloadStateBinding, item: DownloadState?, isEnabled: Boolean) {
			if (isEnabled) {
				when (item) {
					is DownloadState.Downloading -> {
						binding.stateAnchor.visibility = View.VISIBLE
						binding.stateDownloading.visibility = View.VISIBLE
						binding.stateDownloadingProgress.visibility = View.VISIBLE
						binding.stateDownloadingProgress.progress = item.progress
						binding.stateDownloading.text = "${item.progress}%"
						binding.stateDownload.visibility = View.GONE
					}
					is DownloadState.Hidden -> resetState(binding)
					is DownloadState.Downloaded, is DownloadState.Available, null -> {
						binding.stateAnchor.visibility = View.VISIBLE
						binding.stateDownload.visibility = View.VISIBLE
						binding.stateDownloading.visibility = View.GONE
						binding.stateDownloadingProgress.visibility = View.GONE
					}
				}
			} else {
				resetState(binding)
			}
		}

		private fun resetState(binding: DownloadStateBinding) {
			// INVISIBLE, not GONE, so the anchor keeps its layout space while every other state
			// view is removed.
			binding.stateAnchor.visibility = View.INVISIBLE
			binding.stateDownload.visibility = View.GONE
			binding.stateDownloading.visibility = View.GONE
			binding.stateDownloadingProgress.visibility = View.GONE
		}
	}
}
