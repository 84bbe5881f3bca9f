package app.labels

import androidx.core.view.isVisible
import app.model.ArticleTeaser
import app.ui.binding.PremiumTeaserBinding

/** The labels row shows only when it has a subtitle or a label to display. */
fun PremiumTeaserBinding.bindLabelsAndSubtitle(article: ArticleTeaser) {
    root.isVisible = article.isPremium || article.isBreaking || !article.subtitle.isNullOrEmpty()
    secondaryLabel.text = article.subtitle
    premiumBlock.firstLabel.isVisible = article.showPremiumLabel
    label.isVisible = article.isBreaking
}
