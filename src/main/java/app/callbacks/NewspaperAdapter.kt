/*
 * Binds a paged newsfeed of hero cards, month headers and selectable previews to three view holder
 * kinds. The layout id from getItemViewType is also the view type that onCreateViewHolder switches
 * on. A full bind fills the date text, accessibility description, card size, image and click
 * listener. A partial bind takes ItemChange payloads from NewspaperDiffCallback or
 * setSelectionMode and only touches the download state or the selection marks. The adapter keeps
 * the selection mode itself, so preview rows that get a full bind later still show the current
 * mode.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.NewsFeedItem
import app.listeners.NewspaperCardViewHolder
import app.listeners.NewspaperItemViewHolder
import app.listeners.SectionHeaderViewHolder
import app.listeners.SelectableItemViewHolder
import app.images.PlaceholderDrawables as UiUtils
import app.cards.CardStyler
import app.podcast.PodcastDetailsBinding
import app.format.DateFormatStyle
import app.images.ImageLoader
import app.databinding.HeaderBinding
import app.databinding.HeroBinding
import app.article.NewspaperItem
import java.util.Date
import solidam.nedag.R

/**
 * onNewspaperClick receives the row's newspaper for hero and preview rows, and dateFormatter is
 * handed to every holder it creates.
 */
class NewspaperAdapter(
    private val onNewspaperClick: (NewspaperItem) -> Unit,
    private val dateFormatter: (DateFormatStyle, Date) -> String,
) :
    PagingDataAdapter<NewsFeedItem, RecyclerView.ViewHolder>(NewspaperDiffCallback) {
    /**
     * The current selection mode. Every full bind of a preview row reads it, and setSelectionMode
     * sends it as the payload. It starts out disallowed.
     */
    private var selectionMode: ItemChange.SelectionMode = ItemChange.SelectionMode(false)

    /**
     * getItem returns null for a placeholder. Null items and any other subtype map to -1, and
     * onCreateViewHolder rejects that with an error.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is NewsFeedItem.Hero -> R.layout.newspaper_hero_preview_item
        is NewsFeedItem.Header -> R.layout.newspaper_header_item
        is NewsFeedItem.Preview -> R.layout.newspaper_preview_item
        else -> -1
    }

    /**
     * Each binding is inflated with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.newspaper_header_item -> SectionHeaderViewHolder(
                HeaderBinding.bind(inflater.inflate(R.layout.newspaper_header_item,
                    parent,
                    false)),
                dateFormatter
            )
            R.layout.newspaper_hero_preview_item -> NewspaperCardViewHolder(
                HeroBinding.bind(inflater.inflate(
                    R.layout.newspaper_hero_preview_item,
                    parent,
                    false)),
                dateFormatter
            )
            R.layout.newspaper_preview_item -> SelectableItemViewHolder(
                PodcastDetailsBinding.bind(inflater.inflate(
                    R.layout.newspaper_preview_item,
                    parent,
                    false)),
                dateFormatter)
            else -> error("Unsupported viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is not loaded yet leaves the holder as it was.
        val newsFeedItem = getItem(position) ?: return
        when (holder) {
            is NewspaperCardViewHolder -> {
                newsFeedItem.let {
                    // The cast relies on getItemViewType mapping Hero to the layout that creates
                    // this holder type. Any other item here would throw.
                    it as NewsFeedItem.Hero
                    val newspaper = it.newspaper
                    // This is formatted once and used for both the accessibility text and the date
                    // label.
                    val publicationDate = holder.dateFormatter(
                        DateFormatStyle.Newspaper,
                        newspaper.date
                    )
                    val context = holder.binding.root.context
                    holder.binding.root.contentDescription =
                        context.getString(R.string.accessibility_newspaper, publicationDate)

                    // Sizes the image card from the newspaper's own width and height.
                    CardStyler.style(
                        holder.binding.imageCard,
                        newspaper.width,
                        newspaper.height
                    )
                    // The same placeholder drawable, built with sizeDivider 2, is shown while the
                    // image loads and if loading fails.
                    ImageLoader.load(
                        imageView = holder.binding.image,
                        imageUrl = newspaper.imageUrl,
                        placeHolder = UiUtils.getPlaceholderDrawable(
                            context = holder.binding.root.context,
                            drawableId = R.drawable.newspaper_placeholder,
                            sizeDivider = 2
                        ),
                        errorHolder = UiUtils.getPlaceholderDrawable(
                            context = holder.binding.root.context,
                            drawableId = R.drawable.newspaper_placeholder,
                            sizeDivider = 2
                        )
                    )
                    holder.binding.date.text = publicationDate
                    holder.binding.day.text =
                        holder.dateFormatter(DateFormatStyle.DayOfTheWeek, newspaper.date)
                    // The listener is set again on each bind, so a recycled holder calls back with
                    // the newspaper it now shows.
                    holder.binding.root.setOnClickListener { onNewspaperClick(newspaper) }
                    // This is the same bind call that the Download payload path uses, so full and
                    // partial binds show the download state the same way.
                    holder.bind(it.downloadState)
                }
            }
            is SectionHeaderViewHolder -> {
                newsFeedItem.let {
                    // A header shows only the month and year of its date.
                    it as NewsFeedItem.Header
                    holder.binding.header.text =
                        holder.dateFormatter(DateFormatStyle.MonthYear, it.date)
                }
            }
            is SelectableItemViewHolder -> {
                newsFeedItem.let {
                    it as NewsFeedItem.Preview
                    // The mode comes from the adapter, not the item, so rows bound after
                    // setSelectionMode match the current mode.
                    val selectionAllowed: Boolean = selectionMode.isAllowed
                    val isChecked = it.isSelected
                    // The checked state is set from the item on every full bind, so a recycled
                    // holder never keeps another row's mark.
                    holder.setChecked(isChecked)
                    val newspaper = it.newspaper
                    val publicationDate = holder.dateFormatter(
                        DateFormatStyle.Newspaper,
                        newspaper.date
                    )
                    val context = holder.binding.root.context
                    holder.binding.root.contentDescription =
                        context.getString(R.string.accessibility_newspaper, publicationDate)

                    CardStyler.style(
                        holder.binding.imageCard,
                        newspaper.width,
                        newspaper.height
                    )

                    ImageLoader.load(
                        imageView = holder.binding.image,
                        imageUrl = newspaper.imageUrl,
                        placeHolder = UiUtils.getPlaceholderDrawable(
                            context = holder.binding.root.context,
                            drawableId = R.drawable.newspaper_placeholder,
                            sizeDivider = 2
                        ),
                        errorHolder = UiUtils.getPlaceholderDrawable(
                            context = holder.binding.root.context,
                            drawableId = R.drawable.newspaper_placeholder,
                            sizeDivider = 2
                        )
                    )

                    holder.binding.date.text = publicationDate
                    holder.binding.root.setOnClickListener { onNewspaperClick(newspaper) }
                    holder.bind(it.downloadState)
                    holder.setSelectionMode(selectionAllowed)
                }
            }
            else -> error("Unsupported viewHolder ${holder::class.java.simpleName}")
        }
    }

    /**
     * With no payloads this falls back to a full bind. Otherwise it applies each payload in list
     * order.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Several payloads can pile up for one row before it is rebound, for example a
            // Download and a SelectionMode. Each one is applied in turn, and a payload that is not
            // an ItemChange triggers a full bind.
            payloads.forEach { payload ->
                when (payload) {
                    // A payload for a holder of another kind ends the update
                    is ItemChange.Download -> (holder as? NewspaperItemViewHolder<*>)?.bind(payload.state)
                    ?: return
                    is ItemChange.Selection -> (holder as? SelectableItemViewHolder)?.setChecked(
                        payload.isSelected)
                    ?: return
                    is ItemChange.SelectionMode -> (holder as? SelectableItemViewHolder)?.setSelectionMode(
                        payload.isAllowed)
                    ?: return
                    else -> onBindViewHolder(holder, position)
                }
            }
        }
    }

    /** Shows or hides the selection marks of every row. */
    fun setSelectionMode(isAllowed: Boolean) {
        // The stored mode is replaced before notifying, so a full bind that runs instead of the
        // partial one reads the new value.
        selectionMode = ItemChange.SelectionMode(isAllowed)
        // The mode is sent as the payload for all itemCount rows. Headers and hero cards are not
        // SelectableItemViewHolders, so for them the payload path returns without changing
        // anything.
        notifyItemRangeChanged(0, itemCount, selectionMode)
    }
}
