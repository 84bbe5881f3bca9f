/*
 * Carries a single non-null URL string.
 */
package nl.selsaren.pubble.data.api.model

data class UrlDto(
    val url: String,
)
