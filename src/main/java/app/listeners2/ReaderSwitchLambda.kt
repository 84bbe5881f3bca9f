package app.listeners2

import kotlinx.serialization.json.JsonElement
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

class ReaderSwitchLambda(private val kind: Int, private val target: Any) : (Any) -> Any {
  /**
   * The kind decides what both the argument and the captured target must be; a mismatched pair
   * throws ClassCastException.
   */
  override fun invoke(p1: Any): Any = when (kind) {
    // NewspaperReaderFragment2: current page title.
    0 -> {
      (target as NewspaperReaderFragment2).binding.pageTitle.text = (p1 as () -> CharSequence).invoke()
      // Unit is returned explicitly because the function type requires Any.
      Unit
    }
    // Looks up the captured name in the given scope for super members.
    1 -> (p1 as p8.i_2).c(target as f8.f_2, O7.b_2.WHEN_GET_SUPER_MEMBERS)
    // Stores the element in the captured holder.
    else -> {
      (target as q7.B_2).a = p1 as JsonElement
      Unit
    }
  }
}
