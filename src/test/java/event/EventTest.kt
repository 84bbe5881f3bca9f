/*
 * Registers two observeEvent observers on one MutableLiveData under a resumed lifecycle, and
 * checks that each Event's content reaches only one of them, even when that content is null.
 */
package event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTest {

    @Test
    fun contentIsHandedOutOnceAcrossObservers() {
        val owner = object : LifecycleOwner {
            // The owner is resumed at once, so LiveData delivers to its observers without further
            // lifecycle steps.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val events = MutableLiveData<Event<String?>>()
        val seen = mutableListOf<String?>()
        events.observeEvent(owner) { seen += it }
        // A second observer (e.g. after recreation) gets the latest value but must not act on it.
        events.value = Event(null)
        events.observeEvent(owner) { seen += "again" }
        events.value = Event("b")

        // Trace: Event(null) goes to the first observer. The second observer receives that same
        // Event on registration, but it is already handled. Event("b") reaches the first observer
        // before the second, so "again" never appears.
        assertEquals(listOf(null, "b"), seen)
    }
}
