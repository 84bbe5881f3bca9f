/*
 * Drops null entries, maps each DTO through toAdvertisement, then builds list items for job
 * postings and obituaries with a single image URL and a parsed start timestamp.
 */
package app.mapper

import app.article.Advertisement
import app.article.AdvertisementItem
import app.date.DateParser
import nl.selsaren.pubble.data.api.model.BriveDorDto

/**
 * Maps [BriveDorDto] to a list of [AdvertisementItem], skipping display ads.
 */
fun BriveDorDto.toAdvertisementList(): List<AdvertisementItem> {
    // Null entries must go first because toAdvertisement is an extension on a non-null DTO.
    val advertisements = this.advertisements.filterNotNull().map { it.toAdvertisement() }

    return advertisements.mapNotNull { advertisement ->
        when (advertisement) {
            is Advertisement.DisplayAd -> null
            is Advertisement.JobPosting -> {
                // The full image is preferred; the thumbnail is used only when imageUrl is null,
                // and url is null when both are.
                val url = advertisement.imageUrl ?: advertisement.thumbnailUrl
                // A missing start date yields a null timestamp without calling DateParser.
                val timestamp = advertisement.startDate?.let {
                    DateParser.parse(it)
                }
                AdvertisementItem.JobPosting(advertisement.advertisementId, url, advertisement.title, timestamp)
            }
            is Advertisement.Obituary -> {
                val url = advertisement.imageUrl ?: advertisement.thumbnailUrl
                val timestamp = advertisement.startDate?.let {
                    DateParser.parse(it)
                }
                // Obituaries keep both name and text, whereas job postings keep only the title.
                AdvertisementItem.Obituary(
                    advertisement.advertisementId, url, advertisement.name, advertisement.text, timestamp)
            }
        }
    }
}
