/*
 * Reports that a field was cleared. After each edit, null, empty or whitespace-only text invokes
 * the callback with null, and other text invokes nothing.
 */
package datepicker

import android.text.Editable
import android.text.TextWatcher
import java.util.Date

class EmptyTextWatcher(val callback: (Date?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
            callback.invoke(null)
        }
    }
}
