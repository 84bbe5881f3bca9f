package app.subscription

import androidx.paging.PagingData
import androidx.paging.flatMap
import app.article.Article
import app.article.Component
import app.article.ComponentLayout
import app.article.ComponentMetaSettings
import app.date.DateParser
import app.grid.model.GridItem
import app.grid.model.GridItemKind
import app.grid.type.HighlightType
import app.grid.type.SectionPosition
import app.mapper.toTeaser
import app.model.PodcastTeaser
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * The grid rows of each component: a section header when it links to a channel, then its teasers
 * (a hero, a slider, or the podcast slider when it holds podcasts). A component without
 * articles gives no teaser row. The settings change nothing the rows show.
 */
fun PagingData<Component>.applyComponentMetaSettings(metaSettings: ComponentMetaSettings): PagingData<GridItem> =
    flatMap { component ->
        val settings = component.componentSettings
        val articles = component.contents.articles.orEmpty()
        val rows = mutableListOf<GridItem>()
        if (!settings.link.isNullOrBlank()) {
            rows += GridItem(
                id = "${component.id}-header",
                kind = GridItemKind.SectionHeader,
                title = settings.filterCategoryName.orEmpty(),
                link = settings.link,
                position = SectionPosition.Top,
            )
        }
        if (articles.isNotEmpty()) {
            rows += when {
                articles.all { it.isPodcast } -> GridItem(
                    id = component.id,
                    kind = GridItemKind.Slider,
                    items = articles.map { it.toPodcastTeaser() },
                    highlightType = HighlightType.Podcasts,
                )
                settings.layout == ComponentLayout.List -> GridItem(
                    id = component.id,
                    kind = GridItemKind.Slider,
                    items = articles.map { it.toTeaser() },
                    highlightType = HighlightType.LatestItems,
                )
                else -> GridItem(id = component.id, kind = GridItemKind.Hero, items = articles.map { it.toTeaser() })
            }
        }
        rows
    }

private fun Article.toPodcastTeaser() = PodcastTeaser(
    episode = PodcastEpisode(
        id = articleId,
        podcastId = classification.id,
        title = headline,
        podcastTitle = classification.name,
        imageUrl = media?.firstOrNull { it.type == "image" }?.url,
        audioUrl = media?.firstOrNull { it.type == "audio" }?.url,
        publicationDate = DateParser.parse(displayDate),
        durationMillis = 0L,
    ),
    date = DateParser.parse(displayDate),
    backgroundHex = null,
    colorHex = null,
)
