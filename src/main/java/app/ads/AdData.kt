package app.ads

import app.adtypes.AdPlacement

/**
 * One ad slot of a feed: its ad unit, its maximum size in pixels and the targeting sent with the
 * request.
 */
data class AdData(
    val placement: AdPlacement,
    val adUnitId: String,
    val width: Int,
    val height: Int,
    val region: String? = null,
    val targeting: Map<String, String> = emptyMap(),
)
