package state

import app.article.EventItem

/** The image-link dialog's state: Loading until the cached event is read, then Loaded with it. */
sealed class ImageLinkState {
    class Loading : ImageLinkState()

    data class Loaded(val event: EventItem?) : ImageLinkState()
}
