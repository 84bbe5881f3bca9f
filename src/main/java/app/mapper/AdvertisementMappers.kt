/*
 * Converts an advertisement DTO into the app's Advertisement type, choosing the matching subtype
 * and copying shared fields plus the subtype's own details.
 */
package app.mapper

import app.article.Advertisement
import nl.selsaren.pubble.data.api.model.AdvertisementDto

fun AdvertisementDto.toAdvertisement(): Advertisement {
    // This when has no else branch, so it compiles only while these three branches cover every
    // AdvertisementDto subtype; a new subtype needs a branch here.
    return when (this) {
        is AdvertisementDto.JobPosting -> {
            // Arguments are positional and must match the constructor order; a null customer or
            // schedule yields a null name or date, while jobOffer is read directly.
            Advertisement.JobPosting(
                id,
                customer?.name,
                jobOffer.imageUrl,
                jobOffer.thumbnailUrl,
                schedule?.date,
                jobOffer.text,
                jobOffer.title
            )
        }
        is AdvertisementDto.Obituary -> {
            Advertisement.Obituary(
                id,
                customer?.name,
                obituary.imageUrl,
                obituary.thumbnailUrl,
                schedule?.date,
                obituary.text,
                obituary.name
            )
        }
        is AdvertisementDto.DisplayAd -> {
            // Display ads carry width, height and target URL in place of text and a title.
            Advertisement.DisplayAd(
                id,
                customer?.name,
                displayAd.imageUrl,
                displayAd.thumbnailUrl,
                schedule?.date,
                displayAd.width,
                displayAd.height,
                displayAd.targetUrl
            )
        }
    }
}
