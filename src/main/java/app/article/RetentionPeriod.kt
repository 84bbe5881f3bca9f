package app.article

/**
 * How long read articles are kept; value is what the backend and the preferences store.
 */
enum class RetentionPeriod(val value: String) {
    OneWeek("one_week"),
    OneMonth("one_month"),
    ThreeMonths("three_months"),
    SixMonths("six_months");

    companion object {
        fun fromValue(value: String?): RetentionPeriod? = entries.firstOrNull { it.value == value }
    }
}
