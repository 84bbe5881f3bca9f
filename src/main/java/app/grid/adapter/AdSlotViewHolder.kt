package app.grid.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ads.AdData
import app.grid.model.GridItem

/**
 * An ad slot row: the slot's ad view comes from the ad loader by the row's id and is put into
 * [container]. The ad counts as displayed each time its row comes into view.
 */
abstract class AdSlotViewHolder<V : View>(
    binding: ViewBinding,
    private val container: FrameLayout,
    private val adViewFactory: (String, AdData) -> V,
    private val onAdDisplay: (AdData) -> Unit,
    private val onAdClick: (AdData) -> Unit,
) : BaseViewHolder(binding) {

    private var ad: AdData? = null

    override fun bind(item: GridItem) {
        val adData = item.adData ?: return
        ad = adData
        container.removeAllViews()
        val adView = adViewFactory(item.id, adData)
        adView.setOnClickListener { onAdClick(adData) }
        container.addView(adView)
    }

    override fun onViewAttached() {
        ad?.let(onAdDisplay)
    }
}
