/*
 * Expands each paged component into zero or more grid rows through PagingData.flatMap, so a single
 * component may yield several rows or none at all. The rows of one component appear in a fixed
 * order: the header, then the teaser row, then any ad rows. toPodcastTeaser turns podcast articles
 * into episode teasers for the podcast slider. Of the meta settings, only region is read.
 */
package app.subscription

import androidx.paging.PagingData
import androidx.paging.flatMap
import app.ads.AdData
import app.ads.AdItem
import app.adtypes.AdPlacement
import app.article.Advertisement
import app.article.Article
import app.article.Component
import app.article.ComponentLayout
import app.article.ComponentMetaSettings
import app.article.ComponentType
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
 * articles gives no teaser row. A banner component gives a row per image ad it holds; an ad
 * component one slot for the ad SDK its placement names (Display, Video or Web), sized as its
 * display ad and targeted at the selected region.
 */
fun PagingData<Component>.applyComponentMetaSettings(metaSettings: ComponentMetaSettings): PagingData<GridItem> =
    flatMap { component ->
        val settings = component.componentSettings
        // orEmpty lets a null article list take the same path as an empty one.
        val articles = component.contents.articles.orEmpty()
        // The order in which rows are added here is the order in which they are shown.
        val rows = mutableListOf<GridItem>()
        // A null or blank link skips the header; a missing category name gives an empty title. The
        // "-header" suffix keeps its id apart from the teaser row, which uses the bare component
        // id.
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
                // Checked before the layout: a component holding only podcasts gets the podcast
                // slider even in List layout. With 3 podcasts and 1 normal article in List layout,
                // all four become LatestItems teasers instead.
                articles.all { it.isPodcast } -> GridItem(
                    id = component.id,
                    kind = GridItemKind.Slider,
                    items = articles.map { it.toPodcastTeaser() },
                    highlightType = HighlightType.Podcasts,
                )
                // List layout gives the LatestItems slider; any other layout falls through to the
                // hero.
                settings.layout == ComponentLayout.List -> GridItem(
                    id = component.id,
                    kind = GridItemKind.Slider,
                    items = articles.map { it.toTeaser() },
                    highlightType = HighlightType.LatestItems,
                )
                else -> GridItem(id = component.id, kind = GridItemKind.Hero, items = articles.map { it.toTeaser() })
            }
        }
        // Only DisplayAd entries count, both for banner rows and for sizing an ad slot; other
        // advertisement kinds are ignored.
        val displayAds = component.contents.advertisements.orEmpty().filterIsInstance<Advertisement.DisplayAd>()
        when (settings.type) {
            // Each banner row id joins the component id and the ad id, e.g. component "c7" with ad
            // 12 gives "c7-12"; a missing image URL is passed on as an empty string.
            ComponentType.ImageBanner -> displayAds.forEach { ad ->
                rows += GridItem(
                    id = "${component.id}-${ad.advertisementId}",
                    kind = GridItemKind.Banner,
                    adItem = AdItem(ad.advertisementId.toString(), ad.imageUrl.orEmpty(), ad.targetUrl, ad.width, ad.height),
                )
            }
            ComponentType.Advertisement -> {
                // Any placement string other than these three gives no slot and therefore no row.
                val slot = when (component.placement) {
                    "Display" -> AdPlacement.Display to GridItemKind.AdManager
                    "Video" -> AdPlacement.Video to GridItemKind.AdMob
                    "Web" -> AdPlacement.Web to GridItemKind.OptOut
                    else -> null
                }
                // The size comes from the first display ad only. For placement "Video" with
                // display ads of 320×50 and then 300×250, the AdMob row is sized 320×50. With no
                // display ad, no row is added even for a known placement.
                val size = displayAds.firstOrNull()
                if (slot != null && size != null) {
                    // The ad row reuses the component id as its id; the region value is null when
                    // no region is selected.
                    rows += GridItem(
                        id = component.id,
                        kind = slot.second,
                        adData = AdData(slot.first, component.id, size.width, size.height, metaSettings.region?.value),
                    )
                }
            }
            else -> Unit
        }
        // flatMap flattens this list, so an empty list drops the component from the grid.
        rows
    }

/**
 * Both dates are parsed from displayDate. The image and audio URLs come from the first media item
 * of type "image" or "audio", and are null when media is null or has no such item. durationMillis
 * is always 0 here.
 */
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
