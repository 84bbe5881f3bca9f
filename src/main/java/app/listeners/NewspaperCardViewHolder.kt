/*
 * Shows a hero card and lazily binds the download-state views from the same root view. The image
 * is loaded with false only for a Hidden state, and the state views are always enabled here.
 */
package app.listeners

import app.article.NewsFeedItem
import app.databinding.DownloadStateBinding
import app.databinding.HeroBinding
import app.download.DownloadState
import app.extensions.load
import app.format.DateFormatStyle
import java.util.Date

class NewspaperCardViewHolder(
	val binding: HeroBinding,
	val dateFormatter: (DateFormatStyle, Date) -> String
) : NewspaperItemViewHolder<NewsFeedItem.Hero>(binding.root) {
	/**
	 * NONE mode skips locking, so this must only be read from one thread.
	 */
	private val lazyBinding by lazy(LazyThreadSafetyMode.NONE) { DownloadStateBinding.bind(binding.root) }

	override fun bind(item: DownloadState?) {
		binding.image.load(item !is DownloadState.Hidden)
		bindState(lazyBinding, item, true)
	}
}
