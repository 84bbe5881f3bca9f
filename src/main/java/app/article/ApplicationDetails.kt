/*
 * Holds the app's fixed build and feature settings in one object, plus the backendUrl helper that
 * resolves the server root from a system property. Two values come from the caller, the app name
 * and SDK level, and two URLs are built from backendUrl when an instance is created. Every other
 * property is a literal set the same way on each instance. Equality, hashing and the string form
 * are written by hand rather than generated, so each lists every property and all three must be
 * kept in step when a property is added or removed.
 */
package app.article

/**
 * The constructor takes only appName and sdkInt. The class is not a data class, so it has no copy
 * or componentN functions, and the three overrides below take the place of the generated ones.
 */
class ApplicationDetails(
    val appName: String,
    val sdkInt: Int,
) {
    /**
     * Each property from here to trackArticleScreenForFirebase is set in the class body, so two
     * instances can differ only in appName, sdkInt, baseUrl and authBaseUrl. The last two differ
     * only if the system property changes between constructions.
     */
    val appId = "com.example.newsreader"
    val versionName = "5.5.1"
    val versionCode = 2012312429
    val baseUrl = backendUrl() + "api/"
    val accountLoggedOutScreenType = "RegisterOrLogin"
    /**
     * Uses the same root as baseUrl without the api/ suffix. backendUrl is called a second time
     * here, so the property is read twice during construction.
     */
    val authBaseUrl = backendUrl()
    val bearerToken = "YOUR_BEARER_TOKEN"
    /**
     * Declared nullable though given a non-null value; equals compares it null-safely and hashCode
     * counts a null as 0.
     */
    val comScorePublisherId: String? = "YOUR_COMSCORE_PUBLISHER_ID"
    val consentProvider = "Pubble"
    val consentProviderId = ""
    val consentProviderServerDomain = ""
    val deeplinkHost = "news.example"
    /**
     * Holds host and path only, with no scheme, unlike privacyUrl.
     */
    val articleBaseShareUrl = "www.news.example/lees"
    val debug = false
    val adMobAppId = "YOUR_ADMOB_APP_ID"
    val adMobEnabled = false
    val optOutPublisherId = "YOUR_OPT_OUT_PUBLISHER_ID"
    val optOutEnabled = true
    val privacyUrl = "https://www.news.example/privacy"
    val showImageLinkDialog = false
    val showFirstTimeAuthScreen = true
    val showFullPrivacySection = true
    val showAuthSettings = true
    val showNewslettersSettings = true
    val showNewspapersCategoriesTabs = false
    val showNewspapersSettings = true
    val showPremiumLabel = true
    val showPremiumIcon = false
    val showPrivacyLinkOption = false
    val showFullscreenReaderOption = false
    val onboardingSelectorType = "none"
    val showPublicationSelectorSetting = false
    val showRegionSelectorNewsfeed = false
    val showRegionSelectorSetting = false
    val showSubscriptionSettings = true
    val trackArticleScreenForFirebase = false

    /**
     * Two instances are equal only when every listed property matches. Most are the same literals
     * in each instance, so in practice the result turns on appName, sdkInt and the two backend
     * URLs.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true

        // Any other type, including null, is unequal. No subclass can slip through, since Kotlin
        // classes are final by default.
        if (other !is ApplicationDetails) return false

        // Here == compares Ints and Booleans by value and Strings by content, and it also treats a
        // null comScorePublisherId on both sides as equal.
        return this.appName == other.appName &&
            this.appId == other.appId &&
            this.versionName == other.versionName &&
            this.versionCode == other.versionCode &&
            this.sdkInt == other.sdkInt &&
            this.baseUrl == other.baseUrl &&
            this.accountLoggedOutScreenType == other.accountLoggedOutScreenType &&
            this.authBaseUrl == other.authBaseUrl &&
            this.bearerToken == other.bearerToken &&
            this.comScorePublisherId == other.comScorePublisherId &&
            this.consentProvider == other.consentProvider &&
            this.consentProviderId == other.consentProviderId &&
            this.consentProviderServerDomain == other.consentProviderServerDomain &&
            this.deeplinkHost == other.deeplinkHost &&
            this.articleBaseShareUrl == other.articleBaseShareUrl &&
            this.debug == other.debug &&
            this.adMobAppId == other.adMobAppId &&
            this.adMobEnabled == other.adMobEnabled &&
            this.optOutPublisherId == other.optOutPublisherId &&
            this.optOutEnabled == other.optOutEnabled &&
            this.privacyUrl == other.privacyUrl &&
            this.showImageLinkDialog == other.showImageLinkDialog &&
            this.showFirstTimeAuthScreen == other.showFirstTimeAuthScreen &&
            this.showFullPrivacySection == other.showFullPrivacySection &&
            this.showAuthSettings == other.showAuthSettings &&
            this.showNewslettersSettings == other.showNewslettersSettings &&
            this.showNewspapersCategoriesTabs == other.showNewspapersCategoriesTabs &&
            this.showNewspapersSettings == other.showNewspapersSettings &&
            this.showPremiumLabel == other.showPremiumLabel &&
            this.showPremiumIcon == other.showPremiumIcon &&
            this.showPrivacyLinkOption == other.showPrivacyLinkOption &&
            this.showFullscreenReaderOption == other.showFullscreenReaderOption &&
            this.onboardingSelectorType == other.onboardingSelectorType &&
            this.showPublicationSelectorSetting == other.showPublicationSelectorSetting &&
            this.showRegionSelectorNewsfeed == other.showRegionSelectorNewsfeed &&
            this.showRegionSelectorSetting == other.showRegionSelectorSetting &&
            this.showSubscriptionSettings == other.showSubscriptionSettings &&
            this.trackArticleScreenForFirebase == other.trackArticleScreenForFirebase
    }

    /**
     * Folds the same properties that equals compares, multiplying by 31 at each step, so equal
     * instances hash alike; Int arithmetic wraps silently on overflow. For example, if appName
     * hashes to 65, the next step yields 31 * 65 = 2015 plus the hash of appId.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + versionName.hashCode()
        // Int properties are added directly rather than through hashCode, which gives the same
        // result because an Int hashes to itself.
        result = 31 * result + versionCode
        result = 31 * result + sdkInt
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + accountLoggedOutScreenType.hashCode()
        result = 31 * result + authBaseUrl.hashCode()
        result = 31 * result + bearerToken.hashCode()
        result = 31 * result + (comScorePublisherId?.hashCode() ?: 0)
        result = 31 * result + consentProvider.hashCode()
        result = 31 * result + consentProviderId.hashCode()
        result = 31 * result + consentProviderServerDomain.hashCode()
        result = 31 * result + deeplinkHost.hashCode()
        result = 31 * result + articleBaseShareUrl.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so each flag adds one
        // of those two values at its step.
        result = 31 * result + debug.hashCode()
        result = 31 * result + adMobAppId.hashCode()
        result = 31 * result + adMobEnabled.hashCode()
        result = 31 * result + optOutPublisherId.hashCode()
        result = 31 * result + optOutEnabled.hashCode()
        result = 31 * result + privacyUrl.hashCode()
        result = 31 * result + showImageLinkDialog.hashCode()
        result = 31 * result + showFirstTimeAuthScreen.hashCode()
        result = 31 * result + showFullPrivacySection.hashCode()
        result = 31 * result + showAuthSettings.hashCode()
        result = 31 * result + showNewslettersSettings.hashCode()
        result = 31 * result + showNewspapersCategoriesTabs.hashCode()
        result = 31 * result + showNewspapersSettings.hashCode()
        result = 31 * result + showPremiumLabel.hashCode()
        result = 31 * result + showPremiumIcon.hashCode()
        result = 31 * result + showPrivacyLinkOption.hashCode()
        result = 31 * result + showFullscreenReaderOption.hashCode()
        result = 31 * result + onboardingSelectorType.hashCode()
        result = 31 * result + showPublicationSelectorSetting.hashCode()
        result = 31 * result + showRegionSelectorNewsfeed.hashCode()
        result = 31 * result + showRegionSelectorSetting.hashCode()
        result = 31 * result + showSubscriptionSettings.hashCode()
        result = 31 * result + trackArticleScreenForFirebase.hashCode()
        return result
    }

    /**
     * Lists every property as name=value in the same order as equals, close to the form a data
     * class would print.
     */
    override fun toString(): kotlin.String {
        return "ApplicationDetails(appName=$appName, appId=$appId, versionName=$versionName, versionCode=$versionCode, " +
            "sdkInt=$sdkInt, " +
            "baseUrl=$baseUrl, accountLoggedOutScreenType=$accountLoggedOutScreenType, " +
            "authBaseUrl=$authBaseUrl, bearerToken=$bearerToken, " +
            "comScorePublisherId=$comScorePublisherId, consentProvider=$consentProvider, " +
            "consentProviderId=$consentProviderId, " +
            "consentProviderServerDomain=$consentProviderServerDomain, " +
            "deeplinkHost=$deeplinkHost, " +
            "articleBaseShareUrl=$articleBaseShareUrl, " +
            "debug=$debug, adMobAppId=$adMobAppId, adMobEnabled=$adMobEnabled, " +
            "optOutPublisherId=$optOutPublisherId, " +
            "optOutEnabled=$optOutEnabled, privacyUrl=$privacyUrl, " +
            "showImageLinkDialog=$showImageLinkDialog, " +
            "showFirstTimeAuthScreen=$showFirstTimeAuthScreen, " +
            "showFullPrivacySection=$showFullPrivacySection, " +
            "showAuthSettings=$showAuthSettings, " +
            "showNewslettersSettings=$showNewslettersSettings, " +
            "showNewspapersCategoriesTabs=$showNewspapersCategoriesTabs, " +
            "showNewspapersSettings=$showNewspapersSettings, " +
            "showPremiumLabel=$showPremiumLabel, showPremiumIcon=$showPremiumIcon, " +
            "showPrivacyLinkOption=$showPrivacyLinkOption, " +
            "showFullscreenReaderOption=$showFullscreenReaderOption, " +
            "onboardingSelectorType=$onboardingSelectorType, " +
            "showPublicationSelectorSetting=$showPublicationSelectorSetting, " +
            "showRegionSelectorNewsfeed=$showRegionSelectorNewsfeed, " +
            "showRegionSelectorSetting=$showRegionSelectorSetting, " +
            "showSubscriptionSettings=$showSubscriptionSettings, " +
            "trackArticleScreenForFirebase=$trackArticleScreenForFirebase" +
            ")"
    }
}

/**
 * The backend's root URL: the system property "pubble.backendUrl" (the start driver and the tests
 * point it at the stand-in backend), else the production host.
 */
fun backendUrl(): String =
    System.getProperty("pubble.backendUrl") ?: "https://web-api.newsplatform.example/"
