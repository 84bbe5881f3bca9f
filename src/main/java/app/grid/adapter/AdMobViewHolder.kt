package app.grid.adapter

import app.ads.AdData
import app.ui.binding.FramePairAltBinding
import com.google.android.gms.ads.AdView

/** An AdMob banner slot. */
class AdMobViewHolder(
    view: FramePairAltBinding,
    adViewFactory: (String, AdData) -> AdView,
    onAdDisplay: (AdData) -> Unit,
    onAdClick: (AdData) -> Unit,
) : AdSlotViewHolder<AdView>(view, view.frameB, adViewFactory, onAdDisplay, onAdClick)
