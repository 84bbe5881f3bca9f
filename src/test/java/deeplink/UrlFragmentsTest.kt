/*
 * Checks that UrlFragments.appendFragment puts "#fragment" after the query string, and that a null
 * fragment returns the URL unchanged.
 */
package deeplink

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlFragmentsTest {
    @Test
    fun fragmentIsSetOnTheUrlAndNullLeavesItAlone() {
        assertEquals("https://example.test/a?b=1#top", UrlFragments.appendFragment("https://example.test/a?b=1", "top"))
        assertEquals("https://example.test/a", UrlFragments.appendFragment("https://example.test/a", null))
    }
}
