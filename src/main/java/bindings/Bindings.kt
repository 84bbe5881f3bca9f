package bindings

import android.view.View
import kotlinx.coroutines.CoroutineScope
import utils.debounced

object Bindings {
    /**
     * A click handler that drops repeated clicks while the previous one is handled (see
     * utils.debounced).
     */
    fun bindAndDebounce(scope: CoroutineScope, handler: (View) -> Unit): (View) -> Unit {
        var clicked: View? = null
        val action = debounced(scope) { clicked?.let(handler) }
        return { view ->
            clicked = view
            action()
        }
    }
}
