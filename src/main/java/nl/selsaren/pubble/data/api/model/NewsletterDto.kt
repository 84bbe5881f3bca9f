/*
 * A newsletter with its display text and whether the user is subscribed to it.
 */
package nl.selsaren.pubble.data.api.model

data class NewsletterDto(
    val id: Int,
    val name: String,
    val display: NewsletterDisplayDto,
    val subscribed: Boolean,
)

data class NewsletterDisplayDto(
    val text: String,
)
