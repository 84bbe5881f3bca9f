/*
 * Runs one of three single-argument actions chosen by kind, casting target and argument to the
 * types that action needs. A mismatched target or argument throws ClassCastException.
 */
package app.listeners2

import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

// Shared body for several single-argument callbacks; kind selects which one runs.
class ReaderLambdaDispatcher(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? =
        when (kind) {
            // Kind 0: an argument of true enables the cover's scale gesture and false disables it.
            // A non-Boolean argument fails the cast.
            0 -> (target as NewspaperReaderFragment2)
                .binding.scalingCoverView.setDisableScaleGesture(!(v as Boolean))
            1 -> T7.j_2.v(target as T7.j_2, v as f8.f_2)
            else -> (target as e.u_2).run {
                d = c.lastOrNull { l -> l.a }
            }
        }
}
