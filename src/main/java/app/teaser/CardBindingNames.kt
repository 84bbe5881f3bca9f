/*
 * Extension properties expose the list cards' binding fields under the names the holders use; each
 * getter only returns an existing field, so no view lookup happens.
 */
package app.teaser

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ArticleCardBinding
import app.ui.binding.CardPairBinding
import app.ui.binding.CardPairTextBinding
import app.ui.binding.ImagePairBinding
import app.ui.binding.PremiumLabelPairBinding
import app.ui.binding.PremiumTeaserBinding

// The read and saved lists' cards, named like TeaserBindingNames.kt (label = teaser_subtitle,
// secondaryLabel = teaser_title; an ArticleCard's one label is its title).

val ArticleCardBinding.teaserImage: ImageView get() = image
val ArticleCardBinding.teaserTitle: TextView get() = label
/**
 * titleBlock is a PremiumTeaserBinding, so the subtitle, breaking-label and premium-label names
 * below apply through it.
 */
val ArticleCardBinding.includeLabelsAndSubtitle: PremiumTeaserBinding get() = titleBlock
val ArticleCardBinding.includePremiumIcon: ImagePairBinding get() = imageBlock

val CardPairBinding.teaserImage: ImageView get() = image
val CardPairBinding.teaserTitle: TextView get() = secondaryLabel
val CardPairBinding.teaserSubtitle: TextView get() = label

val CardPairTextBinding.teaserImage: ImageView get() = image
val CardPairTextBinding.teaserTitle: TextView get() = secondaryLabel
val CardPairTextBinding.teaserSubtitle: TextView get() = label

/**
 * Inside this block the mapping differs from the cards: secondaryLabel is the subtitle and label
 * is the breaking label.
 */
val PremiumTeaserBinding.teaserSubtitle: TextView get() = secondaryLabel
val PremiumTeaserBinding.breakingLabel: TextView get() = label
val PremiumTeaserBinding.includePremiumLabel: PremiumLabelPairBinding get() = premiumBlock
