/*
 * Forwards screen, search, login and custom events to the Firebase tracker, and sends screens and
 * user state to comScore as well. The companion turns screen names into snake case before they are
 * tracked. Custom events become named events, some with an id or attributes appended. A collector
 * started in init feeds user and consent changes to both trackers, and it stops when the app scope
 * is cancelled.
 */
package app.analytics

import app.comscore.ComScoreTracker
import app.events.AdPayload
import app.events.TrackingEvent
import app.repository.UserRepository
import app.usecase.ConsentRepository
import consentmodel.ConsentChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Hands the screens' analytics calls to Firebase ([tracker]) and comScore. The user and the
 * consent are followed for as long as the app scope runs, and every change is handed to both as
 * the user state.
 */
class Analytics2Impl(
    private val appScope: CoroutineScope,
    private val userRepository: UserRepository,
    private val consentRepository: ConsentRepository,
    private val tracker: Tracker,
    private val comScoreTracker: ComScoreTracker,
) : Analytics2 {

    init {
        appScope.launch {
            // combine waits for a first value from each stream and then emits on every change of
            // either one. distinctUntilChanged drops a pair equal to the previous one, so an
            // unchanged user and consent emitted again reach neither tracker.
            combine(userRepository.observeUser(), consentRepository.observeConsent()) { user, consent ->
                user to consent.toConsentState()
            }.distinctUntilChanged().collect { (user, consent) ->
                tracker.trackUserState(user, consent)
                // Within the same collection, Firebase receives the state first and comScore
                // second.
                comScoreTracker.trackUserState(user, consent)
            }
        }
    }

    override suspend fun logScreenView(screen: ScreenName) {
        // Example: ScreenName.WarningAlertDialog is tracked as "warning_alert_dialog".
        trackScreen(screen.screenName())
    }

    override suspend fun trackScreen(title: String) {
        tracker.logScreenViewEvent(TrackingEvent.ScreenView(AdPayload.ScreenInfo(title)))
        // Unlike searches and logins, screen views go to both trackers.
        comScoreTracker.trackScreen(title)
    }

    override suspend fun logSearch(keyword: String) {
        tracker.trackSearch(TrackingEvent.Search(TrackingEvent.Search.Query(keyword)))
    }

    override suspend fun logLoginEvent() {
        tracker.logLogin(TrackingEvent.Login)
    }

    override suspend fun track(event: AnalyticsEvent) {
        when (event) {
            // Each case becomes at most one custom event. A Listen event with source s is logged
            // as listen_s, and LogPageEvent for page 3 as reader_page_3. A tab bar event is named
            // by its context and carries category and title attributes, and a Track event with a
            // null id logs nothing.
            AnalyticsEvent.Podcast -> tracker.trackCustomEvent(TrackingEvent.Custom("podcast"))
            is AnalyticsEvent.Listen -> tracker.trackCustomEvent(TrackingEvent.Custom("listen_" + event.source))
            is AnalyticsEvent.Track -> event.id?.let { tracker.trackCustomEvent(TrackingEvent.Custom(it)) }
            is TabbarEvent -> tracker.trackCustomEvent(TrackingEvent.Custom(event.context, TrackingEvent.Custom.Attributes(listOf(
                TrackingEvent.Custom.Attribute("category", event.eventParams.category), TrackingEvent.Custom.Attribute("title", event.eventParams.title)))))
            app.analytics.event.EventType.ReaderArticle -> tracker.trackCustomEvent(TrackingEvent.Custom("reader_article"))
            is app.analytics.event.AnalyticsEvent.LogClickEvent -> tracker.trackCustomEvent(TrackingEvent.Custom("reader_click_" + event.data.articleId))
            is app.analytics.event.AnalyticsEvent.LogZoomEvent -> tracker.trackCustomEvent(TrackingEvent.Custom("reader_zoom_" + event.data.pageIndex))
            is app.analytics.event.AnalyticsEvent.LogPageEvent -> tracker.trackCustomEvent(TrackingEvent.Custom("reader_page_" + event.data.pageNr))
        }
    }

    /**
     * The screen-name regex splits only where a lowercase letter is followed by an uppercase one,
     * so runs of capitals and digits stay joined: Page2Ads becomes page2ads.
     */
    companion object {
        /** "NewspapersDownloadOverview" is logged as "newspapers_download_overview". */
        fun ScreenName.screenName(): String =
            name.replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").lowercase()

        /** "full" grants every purpose; any other summary grants only the selected ones. */
        fun ConsentChange.ConsentState.toConsentState(): ConsentState =
            if (summary == "full") {
                // The summary must equal "full" exactly, case included; every purpose is then
                // granted whatever the selected list holds.
                ConsentState.Granted(analytics = true, advertising = true, personalization = true)
            } else {
                // Any other summary keeps only the selected consents, passed on as they are.
                ConsentState.Partial(selectedConsents)
            }
    }
}
