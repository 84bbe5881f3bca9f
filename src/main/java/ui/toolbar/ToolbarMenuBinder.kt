package ui.toolbar

import app.hilt.ActionClickListener
import app.hilt.fragments.OverviewDeleteMenuListener
import app.hilt.fragments.OverviewMenuItemListener
import com.google.android.material.appbar.MaterialToolbar
import solidam.nedag.R

/**
 * Every item id looked up below must exist in this toolbar's inflated menu; a missing id throws a
 * NullPointerException.
 */
fun MaterialToolbar.bindToolbarMenu(
    onNavigationClick: () -> Unit,
    onScaleFonts: () -> Unit,
    onShareArticle: () -> Unit,
    onVoiceOver: () -> Unit,
    onSaveArticle: () -> Unit,
    onDeleteArticle: () -> Unit
) {
    setNavigationOnClickListener(
        ActionClickListener(onNavigationClick, 1)
    )
    val menu = this.menu
    menu.findItem(R.id.menu_item_scale_fonts)
        .setOnMenuItemClickListener(
            ScaleFontsMenuListener(onScaleFonts)
        )
    menu.findItem(R.id.menu_item_share_article)
        .setOnMenuItemClickListener(
            ShareArticleMenuListener(onShareArticle)
        )
    val voiceOverMenuItem = menu.findItem(R.id.menu_item_voice_over)
    // Voice-over is always shown once bound, whatever the menu resource declares.
    voiceOverMenuItem.isVisible = true
    voiceOverMenuItem.setOnMenuItemClickListener(
        VoiceOverMenuListener(onVoiceOver)
    )
    val saveArticleMenuItem = menu.findItem(R.id.menu_item_save_article)
    // Save and delete start hidden but still get listeners, so making either visible later is
    // enough to activate it.
    saveArticleMenuItem.isVisible = false
    saveArticleMenuItem.setOnMenuItemClickListener(
        OverviewMenuItemListener(1, onSaveArticle)
    )
    val deleteArticleMenuItem = menu.findItem(R.id.menu_item_delete_article)
    deleteArticleMenuItem.isVisible = false
    deleteArticleMenuItem.setOnMenuItemClickListener(
        OverviewDeleteMenuListener(1, onDeleteArticle)
    )
}
