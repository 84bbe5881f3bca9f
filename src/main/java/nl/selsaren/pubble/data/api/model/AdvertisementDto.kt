/*
 * Models the advertisements the backend returns. Three subtypes share an id, a customer and a
 * schedule, and each carries its own payload type. BriveDorDto holds the list, whose entries are
 * nullable because the adapter reads unknown labels as null.
 */
package nl.selsaren.pubble.data.api.model

/**
 * The JSON "advertisementType" field picks the subtype (see AdvertisementDtoAdapter).
 */
sealed class AdvertisementDto {
    abstract val id: Int
    abstract val customer: CustomerDto?
    abstract val schedule: ScheduleDto?

    data class JobPosting(
        override val id: Int,
        override val customer: CustomerDto?,
        override val schedule: ScheduleDto?,
        val jobOffer: JobOfferDto,
    ) : AdvertisementDto()

    data class Obituary(
        override val id: Int,
        override val customer: CustomerDto?,
        override val schedule: ScheduleDto?,
        val obituary: ObituaryDto,
    ) : AdvertisementDto()

    data class DisplayAd(
        override val id: Int,
        override val customer: CustomerDto?,
        override val schedule: ScheduleDto?,
        val displayAd: DisplayAdDto,
    ) : AdvertisementDto()
}

data class CustomerDto(val name: String?)

/**
 * The date is kept as a String, so PubbleDateAdapter, which yields Date, does not apply to it.
 */
data class ScheduleDto(val date: String?)

data class JobOfferDto(
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val text: String?,
    val title: String?,
)

data class ObituaryDto(
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val text: String?,
    val name: String?,
)

data class DisplayAdDto(
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val width: Int,
    val height: Int,
    val targetUrl: String?,
)

/**
 * Entries may be null, so consumers must skip nulls before using the subtypes.
 */
data class BriveDorDto(
    val advertisements: List<AdvertisementDto?>,
)
