/*
 * Turns a list of PodcastItem values into clickable podcast tiles for a RecyclerView.
 * onCreateViewHolder inflates the podcast layout, looks up its three child views, and wraps them
 * in a PlaceholderHolder; if any view is absent it throws instead. onBindViewHolder then fills
 * those views from the item at the given position. ListAdapter with PodcastDiffCallback handles
 * item diffing, and clicks are passed upward as podcast IDs.
 */
package podcast.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import databinding.PodcastBinding2
import coil.load
import inflation.LayoutInflation
import podcastdiff.PodcastDiffCallback
import podcasts.PodcastItem
import solidam.nedag.R
import app.podcast.ui.PlaceholderHolder

class PodcastAdapter(
    private val onPodcastClick: (Int) -> Unit
) : ListAdapter<PodcastItem, PlaceholderHolder>(PodcastDiffCallback) {

    override fun onBindViewHolder(holder: PlaceholderHolder, position: Int) {
        val podcast = getItem(position)
        with(holder.binding) {
            root.apply {
                val name = podcast.name
                // The content description is built from the accessibility_podcast string with the
                // podcast name as its format argument, so a screen reader announces the tile as a
                // whole.
                contentDescription = context.getString(R.string.accessibility_podcast, name)
            }
            // Only the image card handles taps. The listener captures the podcast from this bind,
            // so rebinding a recycled holder replaces the old listener and the reported ID matches
            // the current item.
            imageCard.setOnClickListener {
                onPodcastClick(podcast.podcastId)
            }
            image.load(podcast.podcastImageUrl)
            this.name.text = podcast.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderHolder {
        val view = LayoutInflation.inflate(parent, R.layout.podcast, parent, false)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw missingView(view, R.id.image)
        val imageCard = ViewBindings.findChildViewById<CardView>(view, R.id.image_card)
            ?: throw missingView(view, R.id.image_card)
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
            ?: throw missingView(view, R.id.name)
        // The cast throws ClassCastException if the root of the podcast layout is not a
        // ConstraintLayout.
        return PlaceholderHolder(PodcastBinding2(view as ConstraintLayout, image, imageCard, name))
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
