/*
 * Converts JS-bridge JSON into navigation and tracking events for Moshi. Each @FromJson method
 * reads the whole value with readJsonValue into maps, lists, strings and doubles, then picks
 * fields by hand; each @ToJson method writes a small object back.
 */
package nl.selsaren.pubble.data.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads the JS-bridge payloads (NavigationEvent by its "type", TrackingEvent) from the shared
 * Moshi. A type this app does not know becomes NavigationEvent.Unknown.
 */
class JsBridgeJsonAdapter {
    @FromJson
    fun navigationEvent(reader: JsonReader): NavigationEvent {
        // Throws ClassCastException unless the payload is a JSON object; a missing or non-string
        // type falls to the else branch.
        val json = reader.readJsonValue() as Map<*, *>
        val type = json["type"] as? String
        return when (type) {
            "pageByPath" -> NavigationEvent.PageByPath(type, json["path"] as String, json["title"] as? String)
            "article" -> NavigationEvent.Article(type, json["id"].let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString().removeSuffix(".0") }, json["url"] as? String)
            "appGallery" -> NavigationEvent.AppGallery(
                type,
                (json["index"] as? Number)?.toInt() ?: 0,
                (json["images"] as List<*>).map {
                    val image = it as Map<*, *>
                    NavigationEvent.AppGallery.Image(
                        (image["id"] as? Number)?.toInt() ?: 0,
                        image["title"] as? String,
                        image["description"] as? String,
                        image["url"] as String,
                    )
                },
            )
            "imageLinkDialog" -> NavigationEvent.ImageLinkDialog(type, json["imageUrl"] as String, json["link"] as String)
            "cookieConsent" -> NavigationEvent.CookieConsent(type)
            "login" -> NavigationEvent.Login(type)
            "loginOrRegister" -> NavigationEvent.LoginOrRegister(type)
            "osAppSettings" -> NavigationEvent.OsAppSettings(type)
            "register" -> NavigationEvent.Register(type)
            "settings" -> NavigationEvent.Settings(type)
            else -> NavigationEvent.Unknown(type)
        }
    }

    @ToJson
    fun navigationEvent(writer: JsonWriter, value: NavigationEvent) {
        // Only the type string is written.
        writer.beginObject().name("type").value(value.value).endObject()
    }

    @FromJson
    fun trackingEvent(reader: JsonReader): TrackingEvent {
        val json = reader.readJsonValue() as Map<*, *>
        // id accepts any JSON value as text, with null kept as null; source is kept only when it
        // is a string.
        return TrackingEvent(json["id"]?.toString(), json["source"] as? String)
    }

    @ToJson
    fun trackingEvent(writer: JsonWriter, value: TrackingEvent) {
        writer.beginObject().name("id").value(value.id).name("source").value(value.source).endObject()
    }
}
