/*
 * First makes a call with the binding root and a new object, then sets the toolbar content
 * visible, or GONE, from the flag.
 */
package app.listeners2

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

class ToolbarVisibilitySetter(
    private val fragment: NewspaperReaderFragment2
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        g1.j_2.a(fragment.binding.root, g1.d_2())
        fragment.binding.toolbarContent.isVisible = visible
    }
}
