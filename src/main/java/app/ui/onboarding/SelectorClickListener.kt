/*
 * A click only writes a dialog destination carrying the slide's selector type into the fragment's
 * selector view model; nothing is shown here directly.
 */
package app.ui.onboarding

import android.view.View
import app.article.Destination2
import app.article.SelectorType

/** Opens the selector dialog of the slide's type. */
class SelectorClickListener(
    private val fragment: SelectorSlideFragment,
    private val selectorType: SelectorType,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectorViewModel.selectorType.value = Destination2.SelectorDialogDestination(selectorType)
    }
}
