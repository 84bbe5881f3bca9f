/*
 * Turns a paged list of GridItem rows into a RecyclerView with one holder class per item kind.
 * getItemViewType reports the kind's ordinal. onCreateViewHolder maps that number to a layout, its
 * child views and a holder that receives only the callbacks it needs. onBindViewHolder then hands
 * the item, or a partial payload, to that holder. Diffing comes from GridItemDiff.callback through
 * the LiveDataObserver base, and attach and detach events are forwarded to each holder's
 * onViewAttached and onViewDetached.
 */
package app.grid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdData
import app.ads.AdItem
import app.format.DateFormatStyle
import app.grid.model.GridItem
import app.grid.model.GridPayload
import app.paging.LiveDataObserver
import solidam.nedag.databinding.PodcastsSliderBinding
import app.model.PodcastTeaser
import app.model.SearchResult
import app.ui.binding.ConstraintImageBinding
import app.ui.binding.FramePairAltBinding
import app.ui.binding.FramePairBinding
import app.ui.binding.FramePairThirdBinding
import app.ui.binding.HeroBinding
import app.ui.binding.NestedScrollRecyclerBinding
import app.ui.binding.SwitchableFrameTextBinding
import app.ui.binding.SwitchableLayoutBinding
import app.ui.list.GridItemDiff
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.Date
import adview.OptOutAdView
import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost
import solidam.nedag.R

/**
 * The adapter itself calls none of these callbacks. onCreateViewHolder passes each one to the
 * holders that use it, and wraps adViewFactory with a cast to the ad view class each ad holder
 * expects.
 */
class GridAdapter(
    onTeaserClick: (SearchResult) -> Unit,
    onImageAdClick: (AdItem) -> Unit,
    onSectionHeaderClick: (String, String) -> Unit,
    onBannerDisplay: (AdItem) -> Unit,
    onAdDisplay: (AdData) -> Unit,
    onAdClick: (AdData) -> Unit,
    onPodcastPlayPause: (PodcastTeaser) -> Unit,
    adViewFactory: (String, AdData) -> View,
    dateFormatter: (DateFormatStyle, Date) -> String
) : LiveDataObserver<GridItem, RecyclerView.ViewHolder>(GridItemDiff.callback){

    /**
     * The constructor callbacks are kept as fields so onCreateViewHolder can hand them to every
     * new holder.
     */
    private val onTeaserClick = onTeaserClick
    private val onImageAdClick = onImageAdClick
    private val onSectionHeaderClick = onSectionHeaderClick
    private val onBannerDisplay = onBannerDisplay
    private val onAdDisplay = onAdDisplay
    private val onAdClick = onAdClick
    private val onPodcastPlayPause = onPodcastPlayPause
    private val adViewFactory = adViewFactory
    private val dateFormatter = dateFormatter

    // View types are the ordinals of the item's component type
    override fun getItemViewType(position: Int): Int {
        // The !! throws NullPointerException when no item is available at this position. The
        // ordinal must match a case in onCreateViewHolder, or the row gets the empty holder.
        return getItem(position)!!.kind.ordinal
    }

    /**
     * Full bind. The cast means every holder this adapter creates must extend BaseViewHolder, or a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        val item = getItem(position)!!
        viewHolder.bind(item)
    }

    /**
     * Partial bind. RecyclerView passes an empty payload list when it wants a full rebind, so
     * firstOrNull gives null and the full bind runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = (holder as BaseViewHolder)
        // Only the first payload is read, and only a GridPayload.Items counts; any other payload
        // falls back to a full bind. Holders that keep the default bindPayload do nothing with an
        // Items payload.
        val payload = payloads.firstOrNull() as? GridPayload.Items
        if(payload == null) {
            onBindViewHolder(viewHolder, position)
        } else {
            viewHolder.bindPayload(payload)
        }
    }

    /**
     * Each case inflates a layout for parent without attaching it and looks up the child views its
     * binding needs. A missing child throws NullPointerException naming the resource, and
     * otherwise the holder is built. Cases are matched by value, so their order, such as 7 before
     * 5, has no effect.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is a hero layout with a highlight frame and a teaser column list.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_hero, parent, false)
                val teaserHighlight = ViewBindings.findChildViewById<FrameLayout>(view, R.id.teaser_highlight)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.teaser_highlight)
                    )
                val teasersColumn = ViewBindings.findChildViewById<RecyclerView>(view, R.id.teasers_column)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.teasers_column)
                    )
                HeroViewHolder(
                    binding = HeroBinding(view, view, teaserHighlight, teasersColumn),
                    onTeaserClick = onTeaserClick
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_slider, parent, false)
                val teasersSlider = ViewBindings.findChildViewById<RecyclerView>(view, R.id.teasers_slider)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.teasers_slider)
                    )
                // The layout's root must itself be a NestedScrollableHost, or this cast throws
                // ClassCastException.
                val host = view as NestedScrollableHost
                SliderViewHolder(
                    binding = NestedScrollRecyclerBinding(host, teasersSlider),
                    onTeaserClick = onTeaserClick,
                    onPlayOrPausePodcastEpisode = onPodcastPlayPause,
                    formatDateAs = dateFormatter
                )
            }
            // Type 2 uses the layout root as the RecyclerView itself, passed as both the root and
            // the list of its binding.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_column, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recycler = view as RecyclerView
                PodcastsSliderViewHolder(
                    binding = PodcastsSliderBinding(recycler, recycler),
                    onTeaserClick = onTeaserClick
                )
            }
            3 -> {
                val context = parent.context
                // Type 3 depends on the isTablet resource. Tablets get an ImageAdViewHolder over
                // the banner layout, and other devices get the same BannerAdViewHolder as type 4.
                val isTablet = context.resources.getBoolean(R.bool.isTablet)
                if(isTablet) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.grid_component_banner, parent, false)
                    val imageAd = ViewBindings.findChildViewById<ImageView>(view, R.id.image_ad)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.image_ad)
                        )
                    val layout = view as ConstraintLayout
                    ImageAdViewHolder(
                        binding = ConstraintImageBinding(layout, imageAd),
                        onImageAdClick = onImageAdClick,
                        onBannerDisplay = onBannerDisplay
                    )
                } else {
                    // Banner clicks reuse onImageAdClick under the onBannerClick name.
                    BannerAdViewHolder.create(
                        parent = parent,
                        onBannerClick = onImageAdClick,
                        onBannerDisplay = onBannerDisplay
                    )
                }
            }
            // Type 4 gets a BannerAdViewHolder on every device.
            4 -> BannerAdViewHolder.create(
                parent = parent,
                onBannerClick = onImageAdClick,
                onBannerDisplay = onBannerDisplay
            )
            // Type 7 is a section header with a label and two dividers, which
            // SectionHeaderViewHolder shows or hides per item.
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_section_header, parent, false)
                val header = ViewBindings.findChildViewById<TextView>(view, R.id.component_section_header)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.component_section_header)
                    )
                val dividerBottom = ViewBindings.findChildViewById<View>(
                    view,
                    R.id.component_section_header_divider_bottom
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.component_section_header_divider_bottom)
                )
                val dividerTop = ViewBindings.findChildViewById<View>(
                    view,
                    R.id.component_section_header_divider_top
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.component_section_header_divider_top)
                )
                val layout = view as LinearLayout
                SectionHeaderViewHolder(
                    binding = SwitchableLayoutBinding(layout, header, dividerBottom, dividerTop),
                    onSectionHeaderClick = onSectionHeaderClick
                )
            }
            // Types 5, 6 and 8 share a FrameLayout root and wrap adViewFactory with a cast to
            // AdView, AdManagerAdView or OptOutAdView respectively. If the factory returns another
            // class, the cast throws ClassCastException, but only when the holder calls the
            // factory.
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_admob_banner, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                AdMobViewHolder(
                    view = FramePairAltBinding(layout, layout),
                    adViewFactory = { adId: String, adData: AdData -> adViewFactory(adId, adData) as AdView },
                    onAdDisplay = onAdDisplay,
                    onAdClick = onAdClick
                )
            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_admanager_banner, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                AdManagerViewHolder(
                    binding = FramePairBinding(layout, layout),
                    adViewFactory = { adId: String, adData: AdData ->
                        adViewFactory(adId, adData) as AdManagerAdView
                    },
                    onAdDisplay = onAdDisplay,
                    onAdClick = onAdClick
                )
            }
            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_component_optout_banner, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                OptOutViewHolder(
                    binding = FramePairThirdBinding(layout, layout),
                    adViewFactory = { adId: String, adData: AdData ->
                        adViewFactory(adId, adData) as OptOutAdView
                    },
                    onAdDisplay = onAdDisplay,
                    onAdClick = onAdClick
                )
            }
            else -> {
                val context = parent.context
                // Any unmatched view type gets an EmptyViewHolder. Its layout is inflated with a
                // null parent, so the root's layout_ attributes are not applied.
                val view = LayoutInflater.from(context).inflate(R.layout.grid_component_empty, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                EmptyViewHolder(
                    binding = SwitchableFrameTextBinding(layout, layout, 0)
                )
            }
        }
    }

    /**
     * Forwards to AttachAwareViewHolder.onViewAttached; the cast carries the same requirement as
     * in onBindViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onViewAttached()
    }

    /**
     * This is the detach counterpart of onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onViewDetached()
    }
}
