package app.grid.model

import app.ads.AdData
import app.ads.AdItem
import app.grid.type.HighlightType
import app.grid.type.SectionPosition
import app.model.SearchResult

/**
 * The holder a grid item gets: GridAdapter uses the ordinal as view type, so the order is the
 * order of its cases (0 hero, 1 slider, 2 podcasts slider, 3 image ad, 4 banner, 5 AdMob, 6 Ad Manager,
 * 7 section header, 8 Opt Out); the rest show an empty holder.
 */
enum class GridItemKind { Hero, Slider, PodcastsSlider, ImageAd, Banner, AdMob, AdManager, SectionHeader, OptOut, Empty }

/** One row of a grid page, built from one component. */
data class GridItem(
    val id: String,
    val kind: GridItemKind,
    val items: List<SearchResult> = emptyList(),
    val title: String = "",
    val link: String = "",
    val position: SectionPosition? = null,
    val highlightType: HighlightType? = null,
    /** The image ad of an ImageAd or Banner row. */
    val adItem: AdItem? = null,
    /** The ad slot of an AdMob, AdManager or OptOut row. */
    val adData: AdData? = null,
)

/** A partial update of a bound grid item. */
sealed class GridPayload {
    data class Items(val items: List<SearchResult>) : GridPayload()
}
