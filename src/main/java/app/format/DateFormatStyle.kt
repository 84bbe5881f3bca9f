package app.format

/** The display styles of formatting.DateFormatter.formatDate. */
enum class DateFormatStyle {
    Readable,
    LongReadable,
    ShortReadable,
    Time,
    DayOfTheWeek,
    MonthYear,
    Newspaper
}
