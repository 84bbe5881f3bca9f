package app.article

import java.util.Date

/**
 * One playable audio item as the player loads it.
 */
interface AudioMedia {
    val id: Int
    val title: String?
    val subtitle: String?
    val imageUrl: String?
    val mediaUrl: String?
    val date: Date?
    /** In ms; 0 or less when unknown. */
    val duration: Long
    /** Where it is played from, tracked with the Listen event. */
    val sourceKey: String?
}
