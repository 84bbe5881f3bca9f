package app.date

import java.util.Date
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter

/**
 * Reads a date as the backend writes it ("2024-05-01T06:00:00" or "2024-05-01"); null when the
 * text is no such date.
 */
object DateParser {
    private val adapter = PubbleDateAdapter()

    fun parse(text: String): Date? = runCatching { adapter.fromJson(text) }.getOrNull()
}
