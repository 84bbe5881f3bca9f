/*
 * Failures around a page path: Empty is one shared instance with a fixed message; the other three
 * carry a message from the caller.
 */
package nl.selsaren.pubble.domain.exceptions

sealed class PagePathException(message: String) : Exception(message) {
    object Empty : PagePathException("Empty page path")

    class Unknown(message: String) : PagePathException(message)

    class EpisodeIdNotFound(message: String) : PagePathException(message)

    class ChannelIdNotFound(message: String) : PagePathException(message)
}
