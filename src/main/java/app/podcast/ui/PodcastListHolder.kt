/*
 * Shows a nested list of podcasts through one adapter made with the holder and set up once with
 * end padding. Each bind submits the component's podcasts.
 */
package app.podcast.ui

import app.podcast.component.PodcastComponent
import app.ui.decoration.EndPaddingItemDecoration
import podcast.ui.PodcastAdapter
import solidam.nedag.R
import solidam.nedag.databinding.PodcastsSliderBinding

class PodcastListHolder(
    binding: PodcastsSliderBinding,
    onPodcastClick: (Int) -> Unit
) : PodcastComponentHolder(binding) {

    companion object {
        const val VIEW_TYPE_LIST = 0
    }

    private val podcastsAdapter = PodcastAdapter(
        onPodcastClick = onPodcastClick
    )

    init {
        with(binding.podcasts) {
            setHasFixedSize(true)
            adapter = podcastsAdapter
            addItemDecoration(
                EndPaddingItemDecoration(
                    endPadding = binding.root.resources.getDimensionPixelSize(R.dimen.podcast_end_padding)
                )
            )
        }
    }

    override fun bind(component: PodcastComponent) {
        // A wrong component type fails here with a ClassCastException from the hard cast.
        val podcastComponent = component as PodcastComponent.PodcastList
        podcastsAdapter.submitList(podcastComponent.podcasts)
    }
}
