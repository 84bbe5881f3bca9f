/*
 * Turns podcast actions and grid sources into paths, then pages the components at that path from
 * the repository with the default cell type. For podcast actions each page is flattened: every
 * podcast article in a component becomes an episode view item. A component with no podcast
 * articles gives no rows.
 */
package app.usecase

import androidx.paging.PagingData
import androidx.paging.flatMap
import app.article.Article
import app.article.Component
import app.article.ComponentCellType
import app.date.DateParser
import app.repository.AppPreferenceRepository
import app.repository.ComponentsRepository
import domain.ComponentsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import viewitems.ViewItem

/**
 * Pages the components of a podcast page by path; every podcast article in them becomes an episode row.
 */
class NewsDependencies(
    private val componentsRepository: ComponentsRepository,
    private val appPreferenceRepository: AppPreferenceRepository,
) : ComponentsUseCase {

    override fun invoke(action: ComponentsUseCase.Action): Flow<PagingData<ViewItem>> {
        val path = when (action) {
            // The overview, one podcast and one episode each map to a fixed path; for example,
            // FetchPodcast with id 12 reads /podcast/12.
            ComponentsUseCase.Action.FetchPodcastsOverview -> "/podcast"
            is ComponentsUseCase.Action.FetchPodcast -> "/podcast/${action.podcastId}"
            is ComponentsUseCase.Action.FetchEpisode -> "/podcast/episode/${action.episodeId}"
        }
        return componentsRepository.getComponentsFlow(path, ComponentCellType.Default).map { pagingData ->
            pagingData.flatMap { component ->
                component.contents.articles.orEmpty().filter { it.isPodcast }.map { it.toEpisode() }
            }
        }
    }

    /** The components of a grid page: the agenda, or the page at a path. */
    operator fun invoke(source: Source): Flow<PagingData<Component>> = componentsRepository.getComponentsFlow(
        when (source) {
            Source.Agenda -> "/agenda"
            is Source.Path -> source.path
        },
        ComponentCellType.Default,
    )

    /**
     * A grid page source: the agenda at /agenda, or any page at its path as given.
     */
    sealed interface Source {
        data object Agenda : Source
        data class Path(val path: String) : Source
    }

    /**
     * Takes the first image and the first audio media entry, each null when absent. The duration
     * is fixed at 0, and a missing intro becomes an empty string.
     */
    private fun Article.toEpisode(): ViewItem = PodcastEpisode(
        id = articleId,
        podcastId = classification.id,
        title = headline,
        podcastTitle = classification.name,
        imageUrl = media?.firstOrNull { it.type == "image" }?.url,
        audioUrl = media?.firstOrNull { it.type == "audio" }?.url,
        publicationDate = DateParser.parse(displayDate),
        durationMillis = 0L,
        body = body,
        intro = intro.orEmpty(),
    )
}
