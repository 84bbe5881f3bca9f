/*
 * Holds one component's settings, contents, id and placement as an immutable value.
 */
package app.article

data class Component(
    val componentSettings: ComponentSettings,
    val contents: Contents,
    val id: String,
    val placement: String
)
