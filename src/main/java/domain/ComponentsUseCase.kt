/*
 * Each call with an action yields a paged stream of view items: the podcasts overview, one podcast
 * or one episode.
 */
package domain

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import viewitems.ViewItem

/** The paged rows of a podcast page. */
interface ComponentsUseCase {
    operator fun invoke(action: Action): Flow<PagingData<ViewItem>>

    sealed interface Action {
        data object FetchPodcastsOverview : Action
        data class FetchPodcast(val podcastId: Int) : Action
        data class FetchEpisode(val episodeId: Int) : Action
    }
}
