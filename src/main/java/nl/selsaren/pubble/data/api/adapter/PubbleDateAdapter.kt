/*
 * Converts dates for Moshi. toJson always writes the date-and-time form in UTC, and fromJson tries
 * that form first, then the day form.
 */
package nl.selsaren.pubble.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the backend's dates: "2024-05-01T06:00:00" (UTC), or a plain day "2024-05-01".
 */
class PubbleDateAdapter {
    @ToJson
    fun toJson(date: Date): String = format(DATE_TIME).format(date)

    @FromJson
    fun fromJson(value: String): Date {
        for (pattern in listOf(DATE_TIME, DATE)) {
            try {
                // The trailing Z and any fraction are cut first, so "2024-05-01T06:00:00.123Z"
                // parses as 06:00:00 UTC.
                return format(pattern).parse(value.removeSuffix("Z").substringBefore('.')) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        throw JsonDataException("Not a date: $value")
    }

    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }

    private companion object {
        const val DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
        const val DATE = "yyyy-MM-dd"
    }
}
