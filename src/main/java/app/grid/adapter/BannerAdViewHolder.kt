/*
 * Builds banner rows: create inflates the banner layout, finds its image view and wraps both in a
 * ConstraintImageBinding, and the holder then loads the ad image, counts each display and reports
 * taps through ImageAdViewHolder with the two callbacks it is given.
 */
package app.grid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdItem
import app.ui.binding.ConstraintImageBinding
import solidam.nedag.R

/** A banner row: an image ad across the width of the grid. */
class BannerAdViewHolder(
    binding: ConstraintImageBinding,
    onBannerClick: (AdItem) -> Unit,
    onBannerDisplay: (AdItem) -> Unit,
) : ImageAdViewHolder(binding, onBannerClick, onBannerDisplay) {

    companion object {
        fun create(
            parent: ViewGroup,
            onBannerClick: (AdItem) -> Unit,
            onBannerDisplay: (AdItem) -> Unit,
        ): BannerAdViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_component_banner, parent, false)
            // A layout without image_ad fails here, naming the missing resource, instead of
            // failing on the first bind.
            val imageAd = ViewBindings.findChildViewById<ImageView>(view, R.id.image_ad)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.image_ad)
                )
            // The layout root must be a ConstraintLayout, or this cast throws.
            return BannerAdViewHolder(ConstraintImageBinding(view as ConstraintLayout, imageAd), onBannerClick, onBannerDisplay)
        }
    }
}
