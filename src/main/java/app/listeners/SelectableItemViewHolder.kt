/*
 * Feed row that adds a selection mode on top of the download overlay. It remembers the last bound
 * state and checked flag so that switching modes can restore the row.
 */
package app.listeners

import android.view.View
import app.article.NewsFeedItem
import app.databinding.DownloadStateBinding
import app.download.DownloadState
import app.extensions.load
import app.format.DateFormatStyle
import app.podcast.PodcastDetailsBinding
import java.util.Date

class SelectableItemViewHolder(
	val binding: PodcastDetailsBinding,
	val dateFormatter: (DateFormatStyle, Date) -> String
) : NewspaperItemViewHolder<NewsFeedItem.Preview>(binding.root) {
	private val lazyBinding by lazy(LazyThreadSafetyMode.NONE) { DownloadStateBinding.bind(binding.root) }
	private var isChecked = false
	private var isSelectionMode = false
	private var currentItem: DownloadState? = null

	override fun bind(item: DownloadState?) {
		currentItem = item
		binding.image.load(item !is DownloadState.Hidden)
		// While selection mode is on, the overlay is cleared instead of shown.
		bindState(lazyBinding, item, !isSelectionMode)
	}

	fun setChecked(checked: Boolean) {
		isChecked = checked
		// A checked row loads its image with false.
		binding.image.load(!checked)
		binding.selectedIndicator.apply {
			if (checked) {
				setBackgroundResource(solidam.nedag.R.drawable.shape_circle)
				setImageResource(solidam.nedag.R.drawable.check)
			} else {
				setImageDrawable(null)
				setBackgroundResource(solidam.nedag.R.drawable.check_circle_empty)
			}
		}
	}

	fun setSelectionMode(isSelectionMode: Boolean) {
		this.isSelectionMode = isSelectionMode
		binding.selectedIndicator.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
		// Entering the mode re-applies the stored checked flag. Leaving it rebinds the saved
		// state, which now shows the overlay, and then resets the flag so the next selection
		// starts unchecked.
		if (isSelectionMode) {
			setChecked(isChecked)
		} else {
			bind(currentItem)
			isChecked = false
		}
	}
}
