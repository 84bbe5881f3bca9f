/*
 * Turns the app's tracking events into Firebase Analytics events and user properties. Each event
 * type maps to one logEvent call, with a Bundle of parameters taken from the event's payload.
 * Screen views first pass a settings gate, then get their bundle from getScreenEventBundle. That
 * bundle suspends to read the user repository only for article screens. trackUserState works out
 * two consent flags from the ConsentState and uses them to decide the user ID and the consent
 * properties. Most string values are cut to 36 characters before they are sent.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.article.ApplicationDetails
import app.article.User
import app.events.AdPayload
import app.events.TrackingEvent
import app.firebase.ArticleSource
import app.tracking.EventContext
import app.repository.UserRepository
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * analytics receives every event, userStore is read only when building article screen bundles, and
 * settings decides whether article screen views are sent at all.
 */
class FirebaseTrackerImpl(
    private val analytics: FirebaseAnalytics,
    private val userStore: UserRepository,
    private val settings: ApplicationDetails
) : Tracker {
    override suspend fun logScreenViewEvent(event: TrackingEvent.ScreenView) {
        // This same flag is later passed as includeUser, so credit_left is added only to screens
        // named exactly "article".
        val hasArticle = event.payload.screenName == "article"

        // article screens are only emitted when enabled in the settings
        if (hasArticle && !settings.trackArticleScreenForFirebase) return

        // The article fields in the bundle depend on payload.article being non-null, not on the
        // screen name.
        val firebaseEvent = event.payload.getScreenEventBundle(hasArticle)
        analytics.logEvent("screen_view", firebaseEvent)
    }

    override fun logReaderPageView(event: TrackingEvent.ReaderPageView, context: EventContext) {
        val b = bundleOf(
            "page_number" to event.payload.pageNumber,
            "publication_date" to event.payload.publicationDate
        )
        analytics.logEvent("reader_page_view", b)
    }

    override fun logLogin(event: TrackingEvent.Login) {
        analytics.logEvent("login", null)
    }

    override fun trackCustomEvent(event: TrackingEvent.Custom) {
        val properties = event.attributes.values
        // Each element's key and value becomes one bundle entry, and a later duplicate key
        // overwrites an earlier one.
        val bundle = bundleOf(*properties.map { it.key to it.value }.toTypedArray())
        analytics.logEvent(event.eventName, bundle)
    }

    override fun trackOnboarding(event: TrackingEvent.Onboarding) {
        // not supported
        throw NullPointerException()
    }

    /**
     * The consent state sets user_cookie_consent and allow_personalized_ads, and it also decides
     * whether the user ID is set or cleared.
     */
    override fun trackUserState(user: User?, consent: ConsentState) {
        val status = if (user != null) "logged_in" else "logged_out"

        val hasAnalyticsConsent: Boolean
        val hasAdConsent: Boolean

        when (consent) {
            is ConsentState.Granted -> {
                hasAnalyticsConsent = consent.analyticsGranted()
                // When consent is Granted, ad consent needs analytics, advertising and
                // personalization all granted, so any one missing makes it false.
                hasAdConsent =
                    consent.analyticsGranted() && consent.advertisingGranted() && consent.personalizationGranted()
            }

            is ConsentState.Partial -> {
                // When consent is Partial, each flag is true only if its exact purpose string is
                // in acceptedPurposes.
                hasAnalyticsConsent = "analytics" in consent.acceptedPurposes
                hasAdConsent = "advertising" in consent.acceptedPurposes
            }
        }

        // the user id is only passed on with analytics consent
        val userId = user?.id?.toString()?.takeIf { hasAnalyticsConsent }

        // A logged-out user or one without analytics consent gives null here, which clears any
        // user ID set before.
        analytics.setUserId(userId)

        analytics.setUserProperty("user_login_status", status)
        // A null user, a null value or a blank value is sent as "(not set)".
        analytics.setUserProperty("user_member_status", user?.memberStatus.sanitizeValue())
        analytics.setUserProperty("user_subscription_id", user?.subscription.sanitizeValue())
        analytics.setUserProperty("user_subscription_name", user?.subscription.sanitizeValue())
        analytics.setUserProperty("user_cookie_consent", if (hasAnalyticsConsent) "1" else "0")
        analytics.setUserProperty("allow_personalized_ads", if (hasAdConsent) "1" else "0")
    }

    override fun trackSearch(event: TrackingEvent.Search) {
        val term = event.payload.searchTerm
        val b = bundleOf("search_term" to term)
        analytics.logEvent("search", b)
    }

    override fun trackArticleClick(event: TrackingEvent.ArticleClick) {
        val link = event.payload
        val bundle = bundleOf("link_url" to link.linkUrl, "article_id" to link.articleId)
        analytics.logEvent("reader_article_click", bundle)
    }

    override fun trackArticleOpened(event: TrackingEvent.ArticleOpened) {
        val id = event.info.articleId
        val b = bundleOf("article_id" to id)
        analytics.logEvent(event.eventName, b)
    }

    override fun trackLastViewed(event: TrackingEvent.ArticleLastViewed) {
        val lastViewed = event.payload.articleId
        // An article id of -1 sends generate_lead with no parameters, and any other id is sent as
        // article_last_viewed.
        analytics.logEvent("generate_lead", lastViewed.takeIf { it != -1 }?.let { bundleOf("article_last_viewed" to it) })
    }

    override fun logAdEvent(event: TrackingEvent) {
        // Only Sized ad payloads carry position and dimensions, and every other payload logs the
        // event with a null bundle.
        val b = (event.payload as? AdPayload.Sized)?.let { payload ->
            bundleOf(
                "ad_position" to payload.position,
                "ad_dimensions" to payload.dimensions
            )
        }
        analytics.logEvent(event.eventName, b)
    }

    override fun trackDownload(event: TrackingEvent.Download) {
        val b = bundleOf("publication_date" to event.payload.publicationDate)
        analytics.logEvent("reader_download", b)
    }

    override fun trackLinkClick(event: TrackingEvent.LinkClick) {
        val link = event.link
        val b = bundleOf(
            "link_url" to link.url,
            "link_text" to link.text,
        )
        analytics.logEvent(event.eventName, b)
    }

    override fun trackPageZoom(event: TrackingEvent.PageZoom) {
        val percentage = event.payload.zoomPercentage
        // With no page info the event reports page 1 and null issue and publication ids, and an
        // index of 4 reports page 5.
        val pageInfo = event.payload.page

        // human readable page numbers, not zero based
        val pageNumber = (pageInfo?.index ?: 0) + 1
        val issue = pageInfo?.issueId
        val publication = pageInfo?.publicationId

        val b = bundleOf(
            "reader_page_zoom_percentage" to percentage,
            "reader_page_number" to pageNumber,
            "reader_issue_id" to issue,
            "reader_publication_id" to publication,
        )

        analytics.logEvent("reader_page_zoom", b)
    }

    // limits string values to 36 characters, "(not set)" when null or blank
    private fun String?.sanitizeValue(): String = if (this != null && !this.isBlank()) take(36) else "(not set)"

    /**
     * Builds the screen_view parameters from the screen name and the optional article, then adds
     * credit_left only when includeUser is true and the account lookup succeeds. Nullable article
     * strings are left out rather than stored as null, except the title, which is put even when it
     * is null.
     */
    private suspend fun AdPayload.ScreenInfo.getScreenEventBundle(includeUser: Boolean): Bundle {
        val bundle = Bundle()

        bundle.putString("screen_name", screenName.take(36))

        if (article != null) {
            bundle.putString("article_status", article.status.take(36))
            bundle.putBoolean("is_liveblog", article.isLiveblog)
            bundle.putString("article_title", article.title?.take(36))
            // The source is the first ArticleSource entry whose label occurs in the raw name, with
            // ArticleSourceNd used when none matches.
            article.source?.let { name ->
                val source = ArticleSource.entries.firstOrNull { name.contains(it.label) }
                    ?: ArticleSource.ArticleSourceNd
                bundle.putString("article_source", source.label.take(36))
            }
            article.type?.let {
                bundle.putString("article_type", it.take(36))
            }
            article.category?.let {
                bundle.putString("article_category", it.take(36))
            }
            article.subcategory?.let {
                bundle.putString("article_subcategory", it.take(36))
            }

            bundle.putInt("article_id", article.id)
        }

        if (!includeUser) return bundle

        // A failed account lookup gives null here, so the bundle is returned without credit_left.
        val user = userStore.getAccountDetail().getOrNull()
        if (user != null) {
            bundle.putInt("credit_left", user.creditLeft)
        }
        return bundle
    }

}
