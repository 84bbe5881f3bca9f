package podcastlist

import android.graphics.drawable.GradientDrawable
import app.format.DateFormatStyle
import java.util.Date
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import podcast.ui.PodcastFeedAdapter

/** The podcast screen's episode list: the feed adapter with no links to other podcasts. */
typealias PodcastAdapter = PodcastFeedAdapter

fun PodcastAdapter(
    onEpisodeClick: (PodcastEpisode) -> Unit,
    onPlayOrPauseClick: (PodcastEpisode) -> Unit,
    applyGradient: (GradientDrawable) -> Unit,
    formatDate: (DateFormatStyle, Date) -> String,
): PodcastFeedAdapter = PodcastFeedAdapter(onEpisodeClick, {}, onPlayOrPauseClick, { it?.let(applyGradient) }, formatDate)
