/*
 * Lowercases an access level: three known values map to fixed strings, and any other value has
 * only its first character lowercased.
 */
package app.mapper

internal class HostView : (String) -> String {
    override fun invoke(accessLevel: String): String {
        return when (accessLevel) {
            "Visitor" -> "visitor"
            "Subscriber" -> "subscriber"
            "Registered" -> "registered"
            else -> accessLevel.replaceFirstChar { if (it.isUpperCase()) it.lowercase() else it.toString() }
        }
    }
}
