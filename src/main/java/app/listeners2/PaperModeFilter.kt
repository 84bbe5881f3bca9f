/*
 * True only when the first value is true and the mode is Paper; for example, (true, Feed) gives
 * false.
 */
package app.listeners2

import nl.selsaren.newspaperreader.model.RenderMode

object PaperModeFilter : (Pair<Boolean, RenderMode>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, RenderMode>): Boolean {
        val (canWrite, mode) = pair
        return canWrite && mode == RenderMode.Paper
    }
}
