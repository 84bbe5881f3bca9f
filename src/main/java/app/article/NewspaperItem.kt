package app.article

import java.util.Date

/** One edition on the stand. */
data class NewspaperItem(
    val id: String,
    val name: String,
    val date: Date,
    val imageUrl: String?,
    val width: Int?,
    val height: Int? = null,
    val keyIssue: Boolean = false,
)

/** The feed items' name for [NewspaperItem]. */
typealias Newspaper = NewspaperItem
