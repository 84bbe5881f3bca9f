package app.podcast.component

import androidx.paging.PagingData
import androidx.paging.map
import viewitems.ViewItem

/** Each paged row (an episode) becomes a details row of the podcast feed adapter. */
fun PagingData<ViewItem>.toComponents(): PagingData<PodcastComponent> =
    map<ViewItem, PodcastComponent> { PodcastComponent.Details(it) }
