package featureflags

import app.article.ApplicationDetails

/** The news screen's switches, read from the app's build configuration. */
class FeatureFlags(appDetails: ApplicationDetails) {
    /** With account features the toolbar item opens the account, else the settings. */
    val account: Boolean = appDetails.showAuthSettings

    val isRegionSelectionEnabled: Boolean = appDetails.showRegionSelectorNewsfeed
}
