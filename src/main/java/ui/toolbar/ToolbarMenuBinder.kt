/*
 * Connects a MaterialToolbar's navigation button and article menu items to callbacks, then shows,
 * hides or disables those items from later state. bindToolbarMenu attaches the listeners and sets
 * the starting visibility, so calling it after bindArticleMenuState or setVoiceOverEnabled would
 * reset their visibility. Each item listener returns true, marking the click as handled.
 */
package ui.toolbar

import app.article.ViewScope
import com.google.android.material.appbar.MaterialToolbar
import nl.selsaren.pubble.article.viewmodels.ArticleUiState
import solidam.nedag.R

fun MaterialToolbar.bindToolbarMenu(
    onNavigationClick: () -> Unit,
    onScaleFonts: () -> Unit,
    onShareArticle: () -> Unit,
    onVoiceOver: () -> Unit,
    onSaveArticle: () -> Unit,
    onDeleteArticle: () -> Unit
) {
    setNavigationOnClickListener(
        { onNavigationClick() }
    )
    val menu = this.menu
    menu.findItem(R.id.menu_item_scale_fonts)
        .setOnMenuItemClickListener(
            { onScaleFonts(); true }
        )
    menu.findItem(R.id.menu_item_share_article)
        .setOnMenuItemClickListener(
            { onShareArticle(); true }
        )
    val voiceOverMenuItem = menu.findItem(R.id.menu_item_voice_over)
    voiceOverMenuItem.isVisible = true
    voiceOverMenuItem.setOnMenuItemClickListener(
        { onVoiceOver(); true }
    )
    val saveArticleMenuItem = menu.findItem(R.id.menu_item_save_article)
    // Save and delete start hidden until bindArticleMenuState shows at most one of them.
    // Voice-over starts visible.
    saveArticleMenuItem.isVisible = false
    saveArticleMenuItem.setOnMenuItemClickListener(
        { onSaveArticle(); true }
    )
    val deleteArticleMenuItem = menu.findItem(R.id.menu_item_delete_article)
    deleteArticleMenuItem.isVisible = false
    deleteArticleMenuItem.setOnMenuItemClickListener(
        { onDeleteArticle(); true }
    )
}

/** Save or remove, whichever applies; both only for a signed-in reader. */
fun MaterialToolbar.bindArticleMenuState(state: ArticleUiState) {
    val signedIn = state.authStatus is ViewScope.Known
    // Example: a signed-in reader with isSaved false sees save and not delete. A signed-out reader
    // sees neither, whatever isSaved is.
    menu.findItem(R.id.menu_item_save_article).isVisible = signedIn && !state.isSaved
    menu.findItem(R.id.menu_item_delete_article).isVisible = signedIn && state.isSaved
}

/**
 * Changes only visibility, while setVoiceOverLoading changes only the enabled flag, so a hidden
 * item keeps whatever enabled state it had.
 */
fun MaterialToolbar.setVoiceOverEnabled(enabled: Boolean) {
    menu.findItem(R.id.menu_item_voice_over).isVisible = enabled
}

/** The voice-over item cannot be tapped again while its media loads. */
fun MaterialToolbar.setVoiceOverLoading(loading: Boolean) {
    menu.findItem(R.id.menu_item_voice_over).isEnabled = !loading
}
