/*
 * Holds the shared parts of the grid rows: header taps go to the holder with the item's link and
 * title, a one-shot layout listener stretches the hero column, and teaser cards are made by one
 * factory. TeaserItemsAdapter diffs each new list against the old one with TeaserDiff.callback,
 * creates cards through createTeaserHolder and binds them by position. Its subclasses keep their
 * extra callbacks, and only PodcastSliderAdapter changes behaviour, by creating episode cards
 * instead. PodcastsSliderViewHolder sets one adapter on its list when it is built, and each bind
 * replaces that adapter's items.
 */
package app.grid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.format.DateFormatStyle
import app.grid.model.GridItem
import app.model.PodcastTeaser
import app.model.SearchResult
import app.teaser.ClickableSimpleTeaserViewHolder
import app.teaser.PodcastTeaserViewHolder
import app.teaser.TeaserViewHolder
import app.ui.binding.BreakingPremiumBinding
import app.ui.binding.CardInfoBinding
import app.ui.binding.PodcastTeaserBinding
import app.ui.binding.SwitchableFrameTextBinding
import app.ui.binding.SwitchableLayoutBinding
import app.ui.list.TeaserDiff
import java.util.Date
import solidam.nedag.R
import solidam.nedag.databinding.PodcastsSliderBinding

// GridAdapter builds SwitchableLayoutBinding(layout, header, dividerBottom, dividerTop).
val SwitchableLayoutBinding.componentSectionHeaderDividerBottom: View get() = firstView
/**
 * These names follow the order in which GridAdapter passes the views, so changing that order swaps
 * which divider each name returns.
 */
val SwitchableLayoutBinding.componentSectionHeaderDividerTop: View get() = secondView

/** Reports a section header's link and title to the grid. */
class SectionHeaderClickListener(
    private val item: GridItem,
    private val holder: SectionHeaderViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is fixed when the listener is built, so a holder rebound to another item needs
        // a new listener, or taps report the old link and title.
        holder.onSectionHeaderClick(item.link, item.title)
    }
}

/** Lengthens the hero column once it is laid out (see HeroViewHolder.bind), then removes itself. */
class HeroLayoutChangeListener(
    private val teaserItems: List<SearchResult>,
    private val holder: HeroViewHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // Removing the listener first makes it run only once: the layoutParams set below request a
        // new layout, which would otherwise stretch the column again.
        view.removeOnLayoutChangeListener(this)
        val height = view.height
        // Integer division: with height 601 and 2 teasers, correction is 300.
        val correction = height / teaserItems.size
        val layoutParams = view.layoutParams
        // With 2 teasers, height 600 and bottomPadding 20, the result is 600 + 300 + 20 = 920.
        // With 1 teaser, correction is 600 and the result is (600 + 20) * 2 + 600 = 1840.
        if (teaserItems.size == 2) {
            layoutParams.height = height + correction + holder.bottomPadding
        } else if (teaserItems.size == 1) {
            // Any other teaser count keeps the height but still reassigns the params.
            layoutParams.height = (correction + holder.bottomPadding) * 2 + height
        }
        view.layoutParams = layoutParams
    }
}

/** A teaser card (article_teaser_partner_content_highlight) that reports taps. */
fun createTeaserHolder(parent: ViewGroup, onTeaserClick: (SearchResult) -> Unit): ClickableSimpleTeaserViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.article_teaser_partner_content_highlight, parent, false)
    // The !! throws a NullPointerException if the layout lacks one of these views.
    val badges = BreakingPremiumBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.include_badges)!!)
    // The root must be a CardView; it is passed both as the first and as the third view.
    val card = view as CardView
    return ClickableSimpleTeaserViewHolder(
        binding = CardInfoBinding(
            card,
            badges,
            card,
            ViewBindings.findChildViewById<ImageView>(view, R.id.teaser_image)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.teaser_subtitle)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.teaser_title)!!
        ),
        onTeaserClick = onTeaserClick
    )
}

/** The teasers of one grid row; setItems replaces them. */
open class TeaserItemsAdapter(
    private val onTeaserClick: (SearchResult) -> Unit
) : ListAdapter<SearchResult, TeaserViewHolder>(TeaserDiff.callback) {

    /**
     * ListAdapter diffs off the main thread and ignores a second submit of the same list instance.
     */
    fun setItems(items: List<SearchResult>) = submitList(items)

    /**
     * viewType is ignored, so every row gets the same card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder =
        createTeaserHolder(parent, onTeaserClick)

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

class HeroTeaserAdapter(onTeaserClick: (SearchResult) -> Unit) : TeaserItemsAdapter(onTeaserClick)

class SliderPrimaryAdapter(
    onTeaserClick: (SearchResult) -> Unit,
    val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserItemsAdapter(onTeaserClick)

class SliderSecondaryAdapter(
    onTeaserClick: (SearchResult) -> Unit,
    val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserItemsAdapter(onTeaserClick)

/**
 * Keeps its own onTeaserClick because the base class's copy is private.
 */
class PodcastSliderAdapter(
    private val onTeaserClick: (SearchResult) -> Unit,
    val onPlayOrPausePodcastEpisode: (PodcastTeaser) -> Unit,
    val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserItemsAdapter(onTeaserClick) {
    /** Episode cards with a play button that plays or pauses the episode. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder = PodcastTeaserViewHolder(
        PodcastTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onTeaserClick,
        onPlayOrPausePodcastEpisode,
        formatDateAs,
    )
}

/** Podcast episodes in a horizontal list. */
class PodcastsSliderViewHolder(
    binding: PodcastsSliderBinding,
    onTeaserClick: (SearchResult) -> Unit
) : BaseViewHolder(binding) {
    /**
     * The plain adapter, so this row shows ordinary teaser cards, not episode cards with a play
     * button.
     */
    private val adapter = TeaserItemsAdapter(onTeaserClick)

    init {
        binding.podcasts.adapter = adapter
    }

    override fun bind(item: GridItem) {
        // An item with no teasers falls back to the default empty list, which clears the row.
        adapter.setItems(item.items)
    }
}

/** A row the grid does not show. */
class EmptyViewHolder(binding: SwitchableFrameTextBinding) : BaseViewHolder(binding) {
    /**
     * Binds nothing, so the row shows only what its layout inflates.
     */
    override fun bind(item: GridItem) {}
}
