/*
 * Builds a paper-mode page with two frames whose rectangles are given as page fractions. It checks
 * that frameAt returns the frame containing the tap point, null outside both frames, and null for
 * the same page in feed mode.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.graphics.RectF
import newspaper.reader.Section
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.model.internal.ReaderPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import teaser.PageState

/** A tap on a page opens the frame under it (regions are fractions of the page), in paper mode only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageFrameTapTest {
    private val lead = PageFrame(RectF(0f, 0f, 1f, 0.5f), "1001", "Lead")
    private val column = PageFrame(RectF(0.5f, 0.5f, 1f, 1f), "1002", "Column")
    private val page = ReaderPage(1, PageState.Page("/issue/page-1.png", Section("Voorpagina")), RenderMode.Paper, listOf(lead, column))

    @Test
    fun tapFindsTheFrameUnderItInPaperModeOnly() {
        // (0.3, 0.2) lies in lead's top half, (0.7, 0.8) in column's lower-right quarter, and
        // (0.2, 0.8) in the lower-left quarter, which neither frame covers.
        assertEquals(lead, page.frameAt(0.3f, 0.2f))
        assertEquals(column, page.frameAt(0.7f, 0.8f))
        assertNull(page.frameAt(0.2f, 0.8f))
        assertNull(page.copy(renderMode = RenderMode.Feed).frameAt(0.3f, 0.2f))
    }
}
