package app.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as their epoch milliseconds in a text column; text that is no number reads as null.
 */
class DateConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun toDate(value: String?): Date? = value?.toLongOrNull()?.let { Date(it) }

        @JvmStatic
        @TypeConverter
        fun fromDate(date: Date?): String? = date?.time?.toString()
    }
}
