/*
 * Writes each received value into the held TextView, replacing its previous text.
 */
package app.listeners2

import android.widget.TextView

class TextSetter(
    private val textView: TextView
) : (CharSequence) -> Unit {
    override fun invoke(value: CharSequence) {
        textView.text = value
    }
}
