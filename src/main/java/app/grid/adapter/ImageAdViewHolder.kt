package app.grid.adapter

import app.ads.AdItem
import app.grid.model.GridItem
import app.ui.binding.ConstraintImageBinding
import coil.load

/**
 * An image ad row. The ad counts as displayed each time its row comes into view; a tap hands the
 * ad to [onImageAdClick].
 */
open class ImageAdViewHolder(
    val binding: ConstraintImageBinding,
    private val onImageAdClick: (AdItem) -> Unit,
    private val onBannerDisplay: (AdItem) -> Unit,
) : BaseViewHolder(binding) {

    private var ad: AdItem? = null

    override fun bind(item: GridItem) {
        val adItem = item.adItem ?: return
        ad = adItem
        binding.image.load(adItem.imageUrl)
        binding.image.contentDescription = adItem.targetUrl
        binding.root.setOnClickListener { onImageAdClick(adItem) }
    }

    override fun onViewAttached() {
        ad?.let(onBannerDisplay)
    }
}
