/*
 * Shows or hides the voice-over item in the article toolbar menu, looking it up again on each
 * call.
 */
package app.article.observers

import nl.selsaren.pubble.article.ui.ArticleFragment
import solidam.nedag.R.id as Ids

class VoiceOverVisibilityHandler(private val fragment: ArticleFragment) {

    operator fun invoke(isVisible: Boolean) {
        val voiceOverMenuItem = fragment.binding.toolbarLayout.toolbar.menu.findItem(Ids.menu_item_voice_over)
        voiceOverMenuItem.isVisible = isVisible
    }
}
