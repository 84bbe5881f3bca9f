package app.grid.adapter

import adview.OptOutAdView
import app.ads.AdData
import app.ui.binding.FramePairThirdBinding

/** An Opt Out web ad slot. */
class OptOutViewHolder(
    binding: FramePairThirdBinding,
    adViewFactory: (String, AdData) -> OptOutAdView,
    onAdDisplay: (AdData) -> Unit,
    onAdClick: (AdData) -> Unit,
) : AdSlotViewHolder<OptOutAdView>(binding, binding.frameB, adViewFactory, onAdDisplay, onAdClick)
