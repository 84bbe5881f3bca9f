package app.article

/**
 * A region the user can choose: the configuration's region entry, stored as the region preference.
 */
data class TopicSelection(
    val id: Int,
    val name: String,
    val category: String?,
) {
    /** The region as the backend's "region" header names it. */
    val value: String get() = id.toString()
}
