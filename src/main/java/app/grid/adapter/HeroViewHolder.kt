/*
 * Shows a hero block: the first teaser of a GridItem in a large card and the rest in a vertical
 * list. The constructor inflates two card layouts into the highlight frame, a standard one and a
 * partner one, and wraps each in its own clickable teaser holder. It also sets up the column's
 * adapter and spacing. bind then shows whichever card matches the first teaser's layout, feeds the
 * remaining teasers to HeroTeaserAdapter, and on tablets stretches the column when it holds one or
 * two teasers.
 */
package app.grid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.grid.model.GridItem
import app.teaser.ClickableArticleTeaserViewHolder
import app.teaser.ClickableSimpleTeaserViewHolder
import app.model.SearchResult
import app.ui.binding.ArticleCardLargeBinding
import app.ui.binding.BreakingPremiumBinding
import app.ui.binding.CardInfoBinding
import app.ui.binding.HeroBinding
import app.ui.binding.ImagePairBinding
import app.grid.BottomSpacingDecoration
import solidam.nedag.R

class HeroViewHolder(
    val binding: HeroBinding,
    onTeaserClick: (SearchResult) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Holder for the standard highlight card. Its view stays in the frame and is hidden when the
     * highlight is a partner teaser.
     */
    private val highlightHolder: ClickableArticleTeaserViewHolder
    private val partnerHolder: ClickableSimpleTeaserViewHolder
    private val adapter: HeroTeaserAdapter
    /**
     * Spacing in pixels below each column teaser, which is also added into the tablet height
     * correction.
     */
    val bottomPadding: Int
    // Height the layout declares for the column, restored before each bind's correction.
    private val columnHeight = binding.teasersColumn.layoutParams.height

    init {
        // Inflate the "standard" article teaser layout
        val highlightView = LayoutInflater.from(binding.teaserHighlight.context)
            .inflate(R.layout.article_teaser_highlight, binding.teaserHighlight, false)
        // Each required child is looked up by ID, and a missing one fails with its resource name,
        // so a broken layout surfaces at construction rather than at bind.
        val highlightBadgesView = ViewBindings.findChildViewById<View>(highlightView, R.id.include_badges)
            ?: throw NullPointerException(
                "Missing required view with ID: " + highlightView.resources.getResourceName(R.id.include_badges)
            )
        val highlightBadges = BreakingPremiumBinding.bind(highlightBadgesView)
        val premiumIconView = ViewBindings.findChildViewById<View>(highlightView, R.id.include_premium_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + highlightView.resources.getResourceName(R.id.include_premium_icon)
            )
        // The premium icon include is an ImageView that serves as both the root and the image of
        // its pair binding.
        val premiumIcon = premiumIconView as ImageView
        val premiumIconBinding = ImagePairBinding(premiumIcon, premiumIcon)
        val highlightCard = highlightView as CardView
        val highlightImage = ViewBindings.findChildViewById<ImageView>(highlightView, R.id.teaser_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + highlightView.resources.getResourceName(R.id.teaser_image)
            )
        val highlightSubtitle = ViewBindings.findChildViewById<TextView>(highlightView, R.id.teaser_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + highlightView.resources.getResourceName(R.id.teaser_subtitle)
            )
        val highlightTitle = ViewBindings.findChildViewById<TextView>(highlightView, R.id.teaser_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + highlightView.resources.getResourceName(R.id.teaser_title)
            )
        highlightHolder = ClickableArticleTeaserViewHolder(
            binding = ArticleCardLargeBinding(
                highlightCard,
                highlightBadges,
                premiumIconBinding,
                highlightCard,
                highlightImage,
                highlightSubtitle,
                highlightTitle
            ),
            onTeaserClick = onTeaserClick
        )

        // Inflate the "partner" article teaser layout
        val partnerView = LayoutInflater.from(binding.teaserHighlight.context)
            .inflate(R.layout.article_teaser_partner_content_highlight, binding.teaserHighlight, false)
        // The partner layout is searched for badges, image, subtitle and title but not for a
        // premium icon, so its CardInfoBinding has no icon slot.
        val partnerBadgesView = ViewBindings.findChildViewById<View>(partnerView, R.id.include_badges)
            ?: throw NullPointerException(
                "Missing required view with ID: " + partnerView.resources.getResourceName(R.id.include_badges)
            )
        val partnerBadges = BreakingPremiumBinding.bind(partnerBadgesView)
        val partnerCard = partnerView as CardView
        val partnerImage = ViewBindings.findChildViewById<ImageView>(partnerView, R.id.teaser_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + partnerView.resources.getResourceName(R.id.teaser_image)
            )
        val partnerSubtitle = ViewBindings.findChildViewById<TextView>(partnerView, R.id.teaser_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + partnerView.resources.getResourceName(R.id.teaser_subtitle)
            )
        val partnerTitle = ViewBindings.findChildViewById<TextView>(partnerView, R.id.teaser_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + partnerView.resources.getResourceName(R.id.teaser_title)
            )
        partnerHolder = ClickableSimpleTeaserViewHolder(
            binding = CardInfoBinding(
                partnerCard,
                partnerBadges,
                partnerCard,
                partnerImage,
                partnerSubtitle,
                partnerTitle
            ),
            onTeaserClick = onTeaserClick
        )

        adapter = HeroTeaserAdapter(onTeaserClick)
        bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.article_teaser_bottom_padding)

        // Both cards are added once and stay attached; bind only toggles which one is visible.
        binding.teaserHighlight.addView(highlightHolder.itemView)
        binding.teaserHighlight.addView(partnerHolder.itemView)
        binding.teasersColumn.run {
            adapter = this@HeroViewHolder.adapter
            // Fixed size is off because the column's size can change with its content and with the
            // height bind sets.
            setHasFixedSize(false)
            addItemDecoration(BottomSpacingDecoration(bottomPadding))
        }
    }

    override fun bind(item: GridItem) {
        val items = item.items

        // items[0] throws IndexOutOfBoundsException on an empty list, so a hero item needs at
        // least one teaser.
        val highlightTeaser = items[0]
        if(highlightTeaser.layout().isPartner) {
            partnerHolder.itemView.isVisible = true
            partnerHolder.bind(highlightTeaser)
            highlightHolder.itemView.isGone = true
        } else {
            highlightHolder.itemView.isVisible = true
            highlightHolder.bind(highlightTeaser)
            partnerHolder.itemView.isGone = true
        }

        // Every teaser after the first goes to the column, so an item with a single teaser gives
        // the column an empty list.
        val teaserItems = items.drop(1)
        adapter.setItems(teaserItems)

        val context = itemView.context
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        val columnParams = binding.teasersColumn.layoutParams
        // A previous bind may have stretched the column, so it is first reset to the declared
        // height to keep corrections from piling up on recycled holders. Setting new params
        // requests a layout, so after a reset the correction below takes the listener path.
        if (columnParams.height != columnHeight) {
            columnParams.height = columnHeight
            binding.teasersColumn.layoutParams = columnParams
        }
        if(isTablet && teaserItems.isNotEmpty()) {
            binding.teasersColumn.run {
                // The measured height is only usable once the column has been laid out and no
                // layout is pending. Otherwise a HeroLayoutChangeListener is attached with these
                // teasers and this holder.
                if(ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // Extend the column height when it holds only one or two teasers
                    val height = this.height
                    // With a 600 px column and 16 px padding, two teasers give a correction of 300
                    // and a height of 600 + 300 + 16 = 916. One teaser gives a correction of 600
                    // and a height of (600 + 16) * 2 + 600 = 1832. Three or more teasers leave the
                    // height as it was.
                    val correction = this.height / teaserItems.size
                    val layoutParams = this.layoutParams as ViewGroup.LayoutParams
                    if (teaserItems.size == 2) {
                        layoutParams.height = height + correction + bottomPadding
                    } else if (teaserItems.size == 1) {
                        layoutParams.height = (correction + bottomPadding) * 2 + height
                    }
                    this.layoutParams = layoutParams
                } else {
                    addOnLayoutChangeListener(
                        HeroLayoutChangeListener(teaserItems, this@HeroViewHolder)
                    )
                }
            }
        }
    }
}
