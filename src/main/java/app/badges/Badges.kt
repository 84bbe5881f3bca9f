package app.badges

import androidx.core.view.isVisible
import app.model.ArticleTeaser
import app.ui.binding.PremiumTeaserBinding

/** Shows the breaking and premium labels of a teaser's header block. */
fun PremiumTeaserBinding.showBadges(teaser: ArticleTeaser) {
    label.isVisible = teaser.isBreaking
    premiumBlock.firstLabel.isVisible = teaser.isPremium
}
