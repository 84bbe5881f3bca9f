/*
 * Shows podcast episodes as cards with playback state, using ListAdapter with
 * PodcastEpisodeDiffCallback for diffing. onCreateViewHolder inflates the podcast_episode layout,
 * checks its eight child views and hands them to a PlaybackProgressHolder. A full bind fills the
 * text, artwork and click listeners, then calls bindPlayback. A bind that carries a
 * PlaybackPayload calls only bindPlayback, so progress updates leave the rest of the card
 * untouched. Dates are formatted through the injected formatDate function, and each click is
 * forwarded to one of three callbacks.
 */
package podcast.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import databinding.PodcastEpisodeBinding
import app.format.DateFormatStyle
import diff.PodcastEpisodeDiffCallback
import duration.formatDuration
import feed.PlaybackPayload
import coil.load
import inflation.LayoutInflation
import java.util.Date
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import solidam.nedag.R
import app.podcast.ui.PlaybackProgressHolder

/**
 * onPodcastClick receives only a podcast ID, while the other two click callbacks receive the whole
 * episode.
 */
class PodcastEpisodeAdapter(
    private val onEpisodeClick: (PodcastEpisode) -> Unit,
    private val onPlayOrPauseClick: (PodcastEpisode) -> Unit,
    private val onPodcastClick: (podcastId: Int) -> Unit,
    private val formatDate: (DateFormatStyle, Date) -> String
) : ListAdapter<PodcastEpisode, PlaybackProgressHolder>(PodcastEpisodeDiffCallback) {

    override fun onBindViewHolder(holder: PlaybackProgressHolder, position: Int) {
        val podcastEpisode = getItem(position)
        with(holder.binding) {
            root.apply {
                // The description joins the podcast title, the episode title and a duration that
                // formatDuration builds from durationMillis, so accessibility services read the
                // card as one item.
                val description = context.getString(
                    R.string.accessibility_podcast_episode,
                    podcastEpisode.podcastTitle,
                    podcastEpisode.title,
                    formatDuration(podcastEpisode.durationMillis, context)
                )
                contentDescription = description

                setOnClickListener { onEpisodeClick(podcastEpisode) }
            }
            // The artwork and the headline both go to onPodcastClick. A tap elsewhere on the card
            // reaches the root listener and goes to onEpisodeClick.
            image.apply {
                load(podcastEpisode.imageUrl)
                setOnClickListener {
                    onPodcastClick(podcastEpisode.podcastId)
                }
            }
            headline.apply {
                text = podcastEpisode.podcastTitle
                setOnClickListener {
                    onPodcastClick(podcastEpisode.podcastId)
                }
            }
            // When publicationDate is null, let yields null and the subtitle text is cleared, so a
            // recycled card does not keep the previous episode's date.
            subtitle.text = podcastEpisode.publicationDate?.let {
                formatDate(DateFormatStyle.Readable, it)
            }
            title.text = podcastEpisode.title
            playPauseButton.setOnClickListener { onPlayOrPauseClick(podcastEpisode) }
            // The playback views are bound last, through the holder, using the same three fields
            // that a PlaybackPayload carries in the partial bind below.
            holder.bindPlayback(
                state = podcastEpisode.playbackState,
                playbackProgressPercentage = podcastEpisode.playbackProgressPercentage,
                timeLeftMillis = podcastEpisode.timeLeftMillis
            )
        }
    }

    /**
     * RecyclerView calls this overload for every bind; payloads is empty unless the change was
     * posted with a payload.
     */
    override fun onBindViewHolder(
        holder: PlaybackProgressHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined. For an empty list, firstOrNull gives null, which is
        // not a PlaybackPayload, so a full rebind runs. For a list holding a PlaybackPayload, only
        // the playback views change.
        payloads.firstOrNull().let {
            if (it is PlaybackPayload) {
                holder.bindPlayback(
                    state = it.playbackState,
                    playbackProgressPercentage = it.playbackProgressPercentage,
                    timeLeftMillis = it.timeLeftMillis
                )
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackProgressHolder {
        val view = LayoutInflation.inflate(parent, R.layout.podcast_episode, parent, false)
        // Each lookup throws missingView's NullPointerException, naming the resource, if the
        // layout lacks that ID. A broken layout therefore fails when the holder is created rather
        // than later during binding.
        val alreadyListened = ViewBindings.findChildViewById<TextView>(view, R.id.already_listened)
            ?: throw missingView(view, R.id.already_listened)
        val headline = ViewBindings.findChildViewById<TextView>(view, R.id.headline)
            ?: throw missingView(view, R.id.headline)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw missingView(view, R.id.image)
        val playPauseButton = ViewBindings.findChildViewById<ImageView>(view, R.id.play_pause_button)
            ?: throw missingView(view, R.id.play_pause_button)
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progress_indicator)
            ?: throw missingView(view, R.id.progress_indicator)
        val remainingDuration = ViewBindings.findChildViewById<TextView>(view, R.id.remaining_duration)
            ?: throw missingView(view, R.id.remaining_duration)
        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
            ?: throw missingView(view, R.id.subtitle)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        // The root is cast to CardView. The binding arguments are positional, and five of them are
        // TextViews, so swapping two of those would still compile but bind the wrong views.
        return PlaybackProgressHolder(
            PodcastEpisodeBinding(
                view as CardView,
                alreadyListened,
                headline,
                image,
                playPauseButton,
                progressIndicator,
                remainingDuration,
                subtitle,
                title
            )
        )
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
