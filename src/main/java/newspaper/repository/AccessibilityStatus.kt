/*
 * Single-query abstraction reporting whether accessibility is currently enabled, with no caching
 * implied.
 */
package newspaper.repository

interface AccessibilityStatus {
    fun isEnabled(): Boolean
}
