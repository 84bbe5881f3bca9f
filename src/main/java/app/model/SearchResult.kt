/*
 * Models the teasers a list shows, an article or a podcast episode, under the sealed SearchResult.
 * Each gives a TeaserLayout through layout(), whose type picks the holder the teaser gets.
 */
package app.model

import app.ui.UiContainer
import java.util.Date
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * A teaser in a list or grid: an article or a podcast episode.
 */
sealed class SearchResult {
    abstract val uiContainer: UiContainer

    /**
     * Returns the same value as the uiContainer property.
     */
    fun uiContainer(): UiContainer = uiContainer

    abstract fun layout(): TeaserLayout
}

/** The holder a teaser gets; partner content has its own card. */
enum class TeaserType { Article, PartnerContent, Podcast }

data class TeaserLayout(val type: TeaserType) {
    val isPartner: Boolean get() = type == TeaserType.PartnerContent
}

data class ArticleTeaser(
    val articleId: Int,
    val type: String,
    val category: String?,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val imageFormat: String?,
    val date: Date?,
    val url: String?,
    val redirectUrl: String?,
    val isPremium: Boolean,
    val isBreaking: Boolean,
    override val uiContainer: UiContainer = UiContainer.UNKNOWN,
) : SearchResult() {
    /**
     * The icon and the label both follow isPremium alone.
     */
    val showPremiumIcon: Boolean get() = isPremium
    val showPremiumLabel: Boolean get() = isPremium

    /**
     * Partner content is matched by exact string: a type or category of "Partnercontent" gives the
     * partner card, so "PartnerContent" with another casing gives the article card.
     */
    override fun layout() = TeaserLayout(if (type == "Partnercontent" || category == "Partnercontent") TeaserType.PartnerContent else TeaserType.Article)
}

data class PodcastTeaser(
    val episode: PodcastEpisode?,
    val date: Date?,
    val backgroundHex: String?,
    val colorHex: String?,
    override val uiContainer: UiContainer = UiContainer.UNKNOWN,
) : SearchResult() {
    val podcast: PodcastEpisode? get() = episode

    /**
     * Returns a copy with only the episode replaced; date, colours and container are kept.
     */
    fun withEpisode(episode: PodcastEpisode?) = copy(episode = episode)

    override fun layout() = TeaserLayout(TeaserType.Podcast)
}
