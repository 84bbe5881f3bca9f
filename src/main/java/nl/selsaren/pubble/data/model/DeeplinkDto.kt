package nl.selsaren.pubble.data.model

/**
 * Target of a push payload or deeplink map, read by DeeplinkDtoAdapter.
 */
sealed class DeeplinkDto {
    data class Article(val articleId: Int) : DeeplinkDto()

    data class Newspaper(val category: String?) : DeeplinkDto()
}
