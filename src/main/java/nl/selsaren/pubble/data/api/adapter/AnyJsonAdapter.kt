package nl.selsaren.pubble.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a value of type Any as plain JSON (map, list, string, boolean, null), keeping whole numbers
 * as Int or Long instead of Moshi's Double.
 */
class AnyJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Any? = normalize(reader.readJsonValue())

    @ToJson
    fun toJson(writer: JsonWriter, value: Any?) {
        writer.jsonValue(value)
    }

    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> when {
            value % 1.0 != 0.0 -> value
            value >= Int.MIN_VALUE && value <= Int.MAX_VALUE -> value.toInt()
            else -> value.toLong()
        }
        is Map<*, *> -> value.mapValues { normalize(it.value) }
        is List<*> -> value.map { normalize(it) }
        else -> value
    }
}
