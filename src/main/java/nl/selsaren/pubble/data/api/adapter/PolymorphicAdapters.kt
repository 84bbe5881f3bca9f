package nl.selsaren.pubble.data.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import nl.selsaren.pubble.data.api.model.AdvertisementDto
import nl.selsaren.pubble.data.model.DeeplinkDto
import java.lang.reflect.Type

/**
 * AdvertisementDto subtypes by their "advertisementType" label; an unknown label reads as null,
 * which the mappers drop.
 */
val AdvertisementDtoAdapter: JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(AdvertisementDto::class.java, "advertisementType")
        .withSubtype(AdvertisementDto.JobPosting::class.java, "JobPosting")
        .withSubtype(AdvertisementDto.Obituary::class.java, "Obituary")
        .withSubtype(AdvertisementDto.DisplayAd::class.java, "DisplayAd")
        .withDefaultValue(null)

/**
 * A push payload or deeplink map names a category (newspaper) or an articleId (article); the
 * category wins, as in DeeplinkHandler.fromUrl. Any other map reads as null.
 */
object DeeplinkDtoAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != DeeplinkDto::class.java) return null
        val article = moshi.adapter(DeeplinkDto.Article::class.java)
        val newspaper = moshi.adapter(DeeplinkDto.Newspaper::class.java)
        return object : JsonAdapter<DeeplinkDto>() {
            override fun fromJson(reader: JsonReader): DeeplinkDto? {
                val value = reader.readJsonValue() as? Map<*, *> ?: return null
                return when {
                    "category" in value -> newspaper.fromJsonValue(value)
                    "articleId" in value -> article.fromJsonValue(value)
                    else -> null
                }
            }

            override fun toJson(writer: JsonWriter, value: DeeplinkDto?) {
                when (value) {
                    is DeeplinkDto.Article -> article.toJson(writer, value)
                    is DeeplinkDto.Newspaper -> newspaper.toJson(writer, value)
                    null -> writer.nullValue()
                }
            }
        }
    }
}
