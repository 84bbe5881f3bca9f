package app.ads

import app.article.ApplicationDetails

/**
 * Which ads the app shows, as the build sets them: display (and video) ads through Google's SDK,
 * web ads through the Opt Out SDK.
 */
class AdConfiguration(appInfo: ApplicationDetails) {
    @JvmField
    val displayAdsEnabled: Boolean = appInfo.adMobEnabled

    @JvmField
    val webAdsEnabled: Boolean = appInfo.optOutEnabled

    /** Whether any ads are shown. */
    @JvmField
    val enabled: Boolean = displayAdsEnabled || webAdsEnabled

    /** Image banners come with the content, not from an ad SDK. */
    @JvmField
    val showBanner: Boolean = true

    /** Ad slots need an ad SDK. */
    @JvmField
    val showAd: Boolean = enabled
}
