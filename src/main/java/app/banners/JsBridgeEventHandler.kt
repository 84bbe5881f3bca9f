/*
 * Turns calls from the web page's JavaScript bridge into JsBridgeEvent items queued in a
 * StateFlow. Navigation and tracking JSON is parsed with Moshi, mapped to domain events and
 * appended. Unparseable input and unrecognised routes or tabs are logged and dropped. Gallery and
 * image-link payloads are first stored through the TabResolver, and their destinations carry only
 * the returned id. getEvent looks items up through the same resolver. Consumers read the queue
 * from events, and removeEvent takes an item back off it.
 */
package app.banners

import app.article.Destination2.AuthenticationDestination
import app.article.Destination2.ConsentDestination
import app.article.Destination2.ImageLinkDialogDestination
import app.article.Destination2.LoginDestination
import app.article.Destination2.NewsDestination
import app.article.Destination2.NewspaperOverviewDestination
import app.article.Destination2.OpenGalleryDestination
import app.article.Destination2.PodcastOverviewDestination
import app.article.Destination2.PuzzlesDestination
import app.article.Destination2.RegisterDestination
import app.article.Destination2.SettingsDestination
import app.article.EventItem
import app.article.ImageNode
import app.article.JsBridgeEvent
import app.article.TabType
import app.events.TabResolver
import logging.AppLog
import app.repository.EventRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.data.model.NavigationEvent
import nl.selsaren.pubble.data.model.TrackingEvent

class JsBridgeEventHandler(
    private val moshi: Moshi,
    private val tabs: TabResolver
) : EventRepository {

    /**
     * Each change replaces the deque with a new copy, so this class never mutates a deque that
     * collectors already hold, and StateFlow sees a new, unequal value.
     */
    private val mutableEvents = MutableStateFlow(ArrayDeque<EventItem>())

    override val events = mutableEvents

    override fun handleNavigation(json: String?) {

        // A failed parse is logged; a failed or null result returns without queuing anything.
        val navigationEventResult = moshi.adapter(NavigationEvent::class.java).runCatching {
            fromJson(json)
        }

        if (navigationEventResult.isFailure) {
            AppLog.warn("Received error while processing JsBridgeEvent with value: null. Error was: $navigationEventResult")
        }

        val navigationEvent = navigationEventResult.getOrNull() ?: return

        handleEvent(
            when (navigationEvent) {
                is NavigationEvent.PageByPath -> JsBridgeEvent.PageByPath(navigationEvent.path, navigationEvent.title)
                is NavigationEvent.Article -> JsBridgeEvent.Article(
                    articleId = navigationEvent.id.toInt(),
                    articleUrl = navigationEvent.url
                )

                is NavigationEvent.AppGallery -> {
                    // The gallery images and start index are stored through tabs.toEventId, and
                    // the navigation destination carries only the returned id.
                    val imageNodes =
                        navigationEvent.images.map { ImageNode(it.id, it.title, it.description, it.url) }
                    val gallery =
                        JsBridgeEvent.ImageGallery(navigationEvent.index, imageNodes)
                    JsBridgeEvent.Navigation(
                        destination = OpenGalleryDestination(
                            tabs.toEventId(gallery)
                        )
                    )
                }

                is NavigationEvent.ImageLinkDialog -> {
                    val imageLink =
                        JsBridgeEvent.ImageLinkDialog(navigationEvent.imageUrl, navigationEvent.link)
                    JsBridgeEvent.Navigation(
                        destination = ImageLinkDialogDestination(
                            tabs.toEventId(imageLink)
                        )
                    )
                }

                is NavigationEvent.CookieConsent,
                is NavigationEvent.Login,
                is NavigationEvent.LoginOrRegister,
                is NavigationEvent.OsAppSettings,
                is NavigationEvent.Register,
                is NavigationEvent.Settings -> {
                    // Only the six simple subtypes reach this when; the others are listed solely
                    // to keep it exhaustive and yield null. OsAppSettings and Settings both open
                    // SettingsDestination.
                    val destination = when (navigationEvent) {
                        is NavigationEvent.CookieConsent -> ConsentDestination
                        is NavigationEvent.OsAppSettings, is NavigationEvent.Settings -> SettingsDestination
                        is NavigationEvent.Login -> LoginDestination
                        is NavigationEvent.LoginOrRegister -> AuthenticationDestination
                        is NavigationEvent.Register -> RegisterDestination
                        is NavigationEvent.AppGallery,
                        is NavigationEvent.Article,
                        is NavigationEvent.ImageLinkDialog,
                        is NavigationEvent.PageByPath,
                        is NavigationEvent.Unknown -> null
                    }
                    destination?.let { JsBridgeEvent.Navigation(destination = it) }
                }

                is NavigationEvent.Unknown -> null
            } ?: let {
                // Unknown routes, or a null from the inner when, end here: a warning is logged and
                // nothing is queued.
                AppLog.warn("Received error while processing JsBridgeEvent.BasicNavigation with value: ${navigationEvent.value}. Route was not recognised or is unknown")
                return
            }
        )
    }

    override fun openGallery(url: String, title: String) {
        // A single image opens as a gallery at index 0, with image id 0 and no description.
        val gallery = JsBridgeEvent.ImageGallery(0, listOf(ImageNode(0, title, null, url)))
        handleEvent(
            JsBridgeEvent.Navigation(
                destination = OpenGalleryDestination(
                    tabs.toEventId(gallery)
                )
            )
        )
    }

    override fun handleTracking(json: String?) {
        val trackingEventResult = moshi.adapter(TrackingEvent::class.java).runCatching {
            fromJson(json)
        }

        if (trackingEventResult.isFailure) {
            AppLog.warn("Received error while processing JsBridgeEvent with value: null. Error was: $trackingEventResult")
        }

        // As with navigation, a failed or null parse is dropped; a parsed event queues its id and
        // source.
        val trackingEvent = trackingEventResult.getOrNull() ?: return


        handleEvent(
            JsBridgeEvent.Tracking(
                id = trackingEvent.id,
                source = trackingEvent.source
            )
        )

    }

    override fun toggleVoiceOver(enabled: Boolean) {
        handleEvent(JsBridgeEvent.VoiceOver(enabled))
    }

    override fun handleConsent(hasAgreedAll: Boolean) {
        handleEvent(JsBridgeEvent.Consent(hasAcceptedAll = hasAgreedAll))
    }

    override fun handleTabSelection(tabValue: String?) {
        // A value that matches no entry's key falls back to TabType.Unknown, which yields no
        // destination, logs a warning and returns.
        val tabType =
            TabType.entries.firstOrNull { it.key == tabValue } ?: TabType.Unknown

        val destination = when (tabType) {
            TabType.News -> NewsDestination
            TabType.Newspaper -> NewspaperOverviewDestination
            TabType.Podcast -> PodcastOverviewDestination
            TabType.Unknown -> null
            TabType.Puzzles -> PuzzlesDestination
        } ?: let {
            AppLog.warn("Received error while processing JsBridgeTabSelection with value: $tabValue. Tab was not recognised or is unknown.")
            return
        }

        handleEvent(JsBridgeEvent.TabSelection(destination))
    }

    /**
     * Delegates lookup by item id to the same TabResolver that stored the gallery and image-link
     * payloads.
     */
    override fun getEvent(itemId: Int): EventItem? = tabs.getItem(itemId)

    private fun handleEvent(event: JsBridgeEvent) {
        // The event goes to the end of a fresh copy, so the queue keeps arrival order and every
        // addition produces a new, unequal value that StateFlow emits.
        mutableEvents.update { current ->
            ArrayDeque(current).apply { addLast(event) }
        }
    }

    override fun removeEvent(item: EventItem) {
        // Only the first equal item is removed; if none matches, the copy equals the current deque
        // and StateFlow emits nothing.
        mutableEvents.update { current ->
            ArrayDeque(current).apply { remove(item) }
        }
    }

    override fun openImageLinkDialog(eventId: String, link: String) {
        // The dialog payload is stored through tabs.toEventId, and the queued navigation carries
        // the resulting id, as in handleNavigation.
        val imageLinkDialog = JsBridgeEvent.ImageLinkDialog(eventId, link)

        handleEvent(
            JsBridgeEvent.Navigation(
                destination = ImageLinkDialogDestination(
                    tabs.toEventId(imageLinkDialog)
                )
            )
        )
    }


}
