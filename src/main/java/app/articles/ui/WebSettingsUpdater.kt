/*
 * Routes one untyped value by branch to four setters. Branch 0 sets a WebSettings text zoom, and
 * branch 1 switches fullscreen on a ReaderState and notifies every item. Branch 2 sets a
 * TextView's text, and any other branch sets the from date in a BriveDorViewModel filter.
 */
package app.articles.ui

import android.webkit.WebSettings
import android.widget.TextView
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import nl.selsaren.newspaperreader.ui.reader.ReaderState
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel

class WebSettingsUpdater(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    @JvmField val branch: Int,
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when (branch) {
        // Casting to Number accepts any boxed numeric value; toInt truncates, so 125.7 becomes
        // 125.
        0 -> invoke((value as Number).toInt())
        1 -> invoke(value as Boolean)
        2 -> invoke(value as CharSequence?)
        else -> invoke(value as Date?)
    }

    /**
     * textZoom is a percentage, where 100 is normal size.
     */
    operator fun invoke(textZoom: Int) {
        (receiver as WebSettings).textZoom = textZoom
    }

    operator fun invoke(isChecked: Boolean) {
        val target = receiver as ReaderState
        // The flag is set before notifying, so rows rebound by the notification read the new
        // value.
        target.fullscreenEnabled = isChecked
        val mark = target.itemCount
        // The range 0 until itemCount covers every row, and the payload lets rows apply a partial
        // update instead of a full rebind.
        target.notifyItemRangeChanged(0, mark, ReaderState.Payload.FullscreenChanged)
    }

    operator fun invoke(text: CharSequence?) {
        (receiver as TextView).text = text
    }

    /**
     * A null from is stored as-is, clearing that bound of the filter's query.
     */
    operator fun invoke(from: Date?) {
        (receiver as BriveDorViewModel).filterState.update { briveDorQueryData ->
            briveDorQueryData.copy(from = from)
        }
    }
}
