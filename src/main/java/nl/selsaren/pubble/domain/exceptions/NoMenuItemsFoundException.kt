/*
 * Exception naming what yielded no menu items, with that name in its message.
 */
package nl.selsaren.pubble.domain.exceptions

data class NoMenuItemsFoundException(
    val name: String,
) : Exception("No MenuItems found for: $name")
