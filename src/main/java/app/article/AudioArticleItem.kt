/*
 * Holds one audio item's own fields and exposes them to the player through AudioMedia.
 */
package app.article

import java.util.Date

/**
 * A podcast episode or an article's voice-over, ready for the player.
 */
data class AudioArticleItem(
    override val id: Int,
    override val title: String?,
    val description: String,
    override val imageUrl: String?,
    val published: Date?,
    val durationMilliseconds: Long,
    val audioUrl: String?,
    val feedCategoryLabel: String,
) : AudioMedia {
    /**
     * The description doubles as the player's subtitle.
     */
    override val subtitle: String get() = description
    override val mediaUrl: String? get() = audioUrl
    override val date: Date? get() = published
    /**
     * Already in milliseconds, so it is passed on unchanged.
     */
    override val duration: Long get() = durationMilliseconds
    /**
     * The feed category label serves as the source key.
     */
    override val sourceKey: String get() = feedCategoryLabel
}
