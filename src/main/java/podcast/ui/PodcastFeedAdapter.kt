/*
 * Drives a paged feed whose rows are PodcastComponent values, imported as FeedItem, and shows each
 * row with one of four holder types. getItemViewType maps each item, or a null placeholder, to a
 * view-type constant. onCreateViewHolder inflates the matching layout, checks its child views and
 * builds the holder with the callbacks it needs. The bind methods then delegate to the holder's
 * bind or bindPayload. PagingDataAdapter supplies paging, reloads and diffing with
 * FeedDiffCallback, and the stored callbacks are handed to each holder when it is created.
 */
package podcast.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.PodcastDetailsBinding
import databinding.PodcastEpisodeDetailsBinding
import databinding.PodcastEpisodesColumnBinding
import databinding.PodcastsSliderBinding
import app.format.DateFormatStyle
import diff.FeedDiffCallback
import app.podcast.component.PodcastComponent as FeedItem
import app.podcast.component.PodcastComponentPayload
import inflation.LayoutInflation
import java.util.Date
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import podcasts.PodcastItem
import solidam.nedag.R
import app.podcast.ui.PodcastComponentHolder
import app.podcast.ui.PodcastDetailsHolder
import app.podcast.ui.PodcastEpisodeHolder
import app.podcast.ui.PodcastEpisodesHolder
import app.podcast.ui.PodcastListHolder

/**
 * applyGradient reaches only the two details holders. The episode column and slider holders
 * receive the click callbacks, and formatDate goes to the episode details and episode column
 * holders.
 */
class PodcastFeedAdapter(
    private val onEpisodeClick: (PodcastEpisode) -> Unit,
    private val onPodcastClick: (Int) -> Unit,
    private val onPlayOrPauseClick: (PodcastEpisode) -> Unit,
    private val applyGradient: (GradientDrawable?) -> Unit,
    private val formatDate: (DateFormatStyle, Date) -> String
) : PagingDataAdapter<FeedItem, PodcastComponentHolder>(FeedDiffCallback) {

    /**
     * These are the view-type IDs that getItemViewType returns and onCreateViewHolder switches on,
     * so they must stay distinct. DETAILS shares the podcast details layout with CONTENT_PODCAST.
     */
    companion object {
        private const val CONTENT_PODCAST = 0
        private const val CONTENT_EPISODE = 1
        private const val SLIDER = 2
        private const val EPISODES = 3
        private const val DETAILS = 4
    }

    /** The overview's form: no header gradient to paint. */
    constructor(
        onEpisodeClick: (PodcastEpisode) -> Unit,
        onPodcastClick: (Int) -> Unit,
        onPlayOrPauseClick: (PodcastEpisode) -> Unit,
        formatDate: (DateFormatStyle, Date) -> String
    ) : this(onEpisodeClick, onPodcastClick, onPlayOrPauseClick, {}, formatDate)

    /** Pull-to-refresh: reloads the list from its first page. */
    fun showLoading() = refresh()

    /**
     * getItem on a PagingDataAdapter returns null for a placeholder that is not loaded yet, and
     * that null maps to DETAILS. For a Details item, the type depends on the class of its details:
     * a PodcastItem gives 0, a PodcastEpisode gives 1, and anything else throws.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is FeedItem.Details<*> -> when (item.details) {
            is PodcastItem -> CONTENT_PODCAST
            is PodcastEpisode -> CONTENT_EPISODE
            else -> throw IllegalStateException("Invalid data type")
        }
        is FeedItem.PodcastList -> SLIDER
        is FeedItem.PodcastEpisodes -> EPISODES
        null -> DETAILS
    }

    override fun onBindViewHolder(holder: PodcastComponentHolder, position: Int) {
        val item = getItem(position)
        // A null placeholder is skipped, so the holder keeps whatever its views already show until
        // the real item arrives and is bound.
        item?.let { holder.bind(it) }
    }

    override fun onBindViewHolder(
        holder: PodcastComponentHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. A PodcastComponentPayload goes to the holder's
        // bindPayload, while an empty list or any other payload type falls back to a full bind.
        payloads.firstOrNull().let {
            if (it is PodcastComponentPayload) {
                holder.bindPayload(it)
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastComponentHolder {
        return when (viewType) {
            // Loaded podcast details and null placeholders both get a PodcastDetailsHolder, which
            // is why DETAILS needs no layout of its own.
            CONTENT_PODCAST, DETAILS -> {
                val view = LayoutInflation.inflate(parent, R.layout.podcast_component_details, parent, false)
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    ?: throw missingView(view, R.id.description)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw missingView(view, R.id.image)
                // The image_card and section_header lookups keep no result; they only make holder
                // creation throw if either view is missing.
                ViewBindings.findChildViewById<CardView>(view, R.id.image_card)
                    ?: throw missingView(view, R.id.image_card)
                val readMore = ViewBindings.findChildViewById<TextView>(view, R.id.read_more)
                    ?: throw missingView(view, R.id.read_more)
                ViewBindings.findChildViewById<TextView>(view, R.id.section_header)
                    ?: throw missingView(view, R.id.section_header)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingView(view, R.id.title)
                // The cast throws ClassCastException if the root is not a ConstraintLayout. The
                // holder receives applyGradient, which is the empty lambda when the four-argument
                // constructor was used.
                PodcastDetailsHolder(
                    PodcastDetailsBinding(view as ConstraintLayout, description, image, readMore, title, 0),
                    applyGradient
                )
            }
            CONTENT_EPISODE -> {
                val view = LayoutInflation.inflate(parent, R.layout.podcast_episode_component_details, parent, false)
                val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
                    ?: throw missingView(view, R.id.date)
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    ?: throw missingView(view, R.id.description)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw missingView(view, R.id.image)
                ViewBindings.findChildViewById<CardView>(view, R.id.image_card)
                    ?: throw missingView(view, R.id.image_card)
                // In this layout, play/pause is a MaterialButton, unlike the ImageView used for
                // the same ID in the episode list rows.
                val playPauseButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.play_pause_button)
                    ?: throw missingView(view, R.id.play_pause_button)
                val podcastEpisodeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.podcast_episode_title)
                    ?: throw missingView(view, R.id.podcast_episode_title)
                val podcastTitle = ViewBindings.findChildViewById<TextView>(view, R.id.podcast_title)
                    ?: throw missingView(view, R.id.podcast_title)
                ViewBindings.findChildViewById<TextView>(view, R.id.section_header)
                    ?: throw missingView(view, R.id.section_header)
                // This is the only holder that takes onPlayOrPauseClick together with
                // applyGradient and formatDate.
                PodcastEpisodeHolder(
                    PodcastEpisodeDetailsBinding(
                        view as ConstraintLayout,
                        date,
                        description,
                        image,
                        playPauseButton,
                        podcastEpisodeTitle,
                        podcastTitle
                    ),
                    onPlayOrPauseClick,
                    applyGradient,
                    formatDate
                )
            }
            EPISODES -> {
                // No child lookup is done here: the inflated root must itself be the RecyclerView,
                // so the cast below throws otherwise, and the same view is passed as both binding
                // views.
                val view = LayoutInflation.inflate(parent, R.layout.podcast_episodes_column, parent, false)
                    ?: throw NullPointerException("rootView")
                val recyclerView = view as RecyclerView
                PodcastEpisodesHolder(
                    PodcastEpisodesColumnBinding(0, recyclerView, recyclerView),
                    onEpisodeClick,
                    onPlayOrPauseClick,
                    onPodcastClick,
                    formatDate
                )
            }
            SLIDER -> {
                // Here the list is a child with ID podcasts_slider inside a FrameLayout root, the
                // reverse of the episodes branch, where the root is the list.
                val view = LayoutInflation.inflate(parent, R.layout.podcasts_slider, parent, false)
                val podcastsSlider = ViewBindings.findChildViewById<RecyclerView>(view, R.id.podcasts_slider)
                    ?: throw missingView(view, R.id.podcasts_slider)
                PodcastListHolder(
                    PodcastsSliderBinding(0, podcastsSlider, view as FrameLayout),
                    onPodcastClick
                )
            }
            else -> throw IllegalStateException("Invalid viewType $viewType")
        }
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
