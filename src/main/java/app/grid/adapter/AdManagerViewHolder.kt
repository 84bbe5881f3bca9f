package app.grid.adapter

import app.ads.AdData
import app.ui.binding.FramePairBinding
import com.google.android.gms.ads.admanager.AdManagerAdView

/** A Google Ad Manager banner slot. */
class AdManagerViewHolder(
    binding: FramePairBinding,
    adViewFactory: (String, AdData) -> AdManagerAdView,
    onAdDisplay: (AdData) -> Unit,
    onAdClick: (AdData) -> Unit,
) : AdSlotViewHolder<AdManagerAdView>(binding, binding.frameB, adViewFactory, onAdDisplay, onAdClick)
