/*
 * Read-only aliases from binding field names to the layout id names the teaser holders use. Nested
 * blocks chain: includeBadges, then includePremiumLabel, then premiumLabel reaches the premium
 * text.
 */
package app.teaser

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ArticleCardLargeBinding
import app.ui.binding.BreakingPremiumBinding
import app.ui.binding.CardInfoBinding
import app.ui.binding.ImagePairBinding
import app.ui.binding.PremiumLabelBinding

// The teaser holders read the layouts' id names; the bindings keep their fields under other names
// (label = teaser_subtitle, secondaryLabel = teaser_title, as HeroViewHolder builds them).

val ArticleCardLargeBinding.teaserImage: ImageView get() = image
val ArticleCardLargeBinding.teaserTitle: TextView get() = secondaryLabel
val ArticleCardLargeBinding.teaserSubtitle: TextView get() = label
/**
 * infoBlock is the badge block, whose breakingLabel and includePremiumLabel are defined below.
 */
val ArticleCardLargeBinding.includeBadges: BreakingPremiumBinding get() = infoBlock
val ArticleCardLargeBinding.includePremiumIcon: ImagePairBinding get() = imageBlock

val CardInfoBinding.teaserImage: ImageView get() = image
val CardInfoBinding.teaserTitle: TextView get() = secondaryLabel
val CardInfoBinding.teaserSubtitle: TextView get() = label
val CardInfoBinding.includeBadges: BreakingPremiumBinding get() = infoBlock

val BreakingPremiumBinding.breakingLabel: TextView get() = label
val BreakingPremiumBinding.includePremiumLabel: PremiumLabelBinding get() = premiumBlock
/**
 * The premium label layout is a single TextView, so its root is the label itself.
 */
val PremiumLabelBinding.premiumLabel: TextView get() = root
/**
 * Of the image pair, imageA serves as the premium icon.
 */
val ImagePairBinding.premiumIcon: ImageView get() = imageA
