package nl.selsaren.pubble.dialogs

import android.os.Looper
import android.util.LruCache
import androidx.lifecycle.SavedStateHandle
import app.action.EventsFlowActions
import app.article.Destination2
import app.article.EventItem
import app.article.JsBridgeEvent
import app.banners.JsBridgeEventHandler
import app.memory.ArticleCacheImpl
import app.usecase.EventsFlowFactory
import app.usecase.GetEventFromCache
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.model.JsBridgeJsonAdapter
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.GalleryState
import state.ImageLinkState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsBridgeDialogsTest {
    private val handler = JsBridgeEventHandler(
        Moshi.Builder().add(JsBridgeJsonAdapter()).build(),
        ArticleCacheImpl(LruCache<Int, EventItem>(10)),
    )

    private fun navigationEvent(): Destination2 =
        (handler.events.value.single() as JsBridgeEvent.Navigation).destination

    @Test
    fun galleryFromThePageOpensInTheGalleryDialogAndPages() {
        handler.handleNavigation(
            """{"type":"appGallery","index":1,"images":[
                {"id":1,"title":"First","description":"Photo A","url":"https://img.test/1.jpg"},
                {"id":2,"title":"Second","description":null,"url":"https://img.test/2.jpg"}]}""",
        )
        val eventId = (navigationEvent() as Destination2.OpenGalleryDestination).eventId

        val viewModel = ImageGalleryDialogViewModel(SavedStateHandle(mapOf("eventId" to eventId)), GetEventFromCache(handler))
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = viewModel.galleryStateFlow.value as GalleryState.Loaded
        assertEquals(1, loaded.position)
        assertEquals(listOf("First", "Second"), loaded.data.images.map { it.caption })
        assertEquals("https://img.test/2.jpg", loaded.data.images[1].url)

        viewModel.setPage(0)
        assertEquals(0, viewModel.galleryStateFlow.value.position)
    }

    @Test
    fun imageLinkDialogLoadsTheCachedLink() {
        handler.openImageLinkDialog("https://img.test/ad.jpg", "https://shop.test/offer")
        val eventId = (navigationEvent() as Destination2.ImageLinkDialogDestination).eventId

        val viewModel = ImageLinkDialogViewModel(SavedStateHandle(mapOf("eventId" to eventId)), GetEventFromCache(handler))
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = viewModel.articleFlow.value as ImageLinkState.Loaded
        assertEquals("https://shop.test/offer", (loaded.event as JsBridgeEvent.ImageLinkDialog).link)
    }

    @Test
    fun unknownOrBrokenBridgeMessagesQueueNothing() {
        handler.handleNavigation("""{"type":"somethingNew"}""")
        handler.handleNavigation("not json")
        handler.handleTabSelection("weather")
        assertTrue(handler.events.value.isEmpty())
    }

    @Test
    fun navigationEventsAreHandedOutOnceAndTheArticleKeepsItsOwn() = runBlocking {
        handler.toggleVoiceOver(true)
        handler.handleTabSelection("podcast")
        val factory = EventsFlowFactory(handler)

        // The article's event stands first; the navigation consumer sees nothing until it is taken.
        assertEquals(JsBridgeEvent.VoiceOver(true), factory(EventsFlowActions.Params.All).first())
        assertEquals(
            JsBridgeEvent.TabSelection(Destination2.PodcastOverviewDestination),
            factory(EventsFlowActions.Params.Filtered).first(),
        )
        assertTrue(handler.events.value.isEmpty())
    }
}
