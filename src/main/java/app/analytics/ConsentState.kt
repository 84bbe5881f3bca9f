package app.analytics

/**
 * The user's consent as the trackers read it: the full grant of every purpose, or the purposes
 * picked one by one.
 */
sealed class ConsentState {

    data class Granted(
        private val analytics: Boolean,
        private val advertising: Boolean,
        private val personalization: Boolean,
    ) : ConsentState() {
        fun analyticsGranted() = analytics

        fun advertisingGranted() = advertising

        fun personalizationGranted() = personalization
    }

    data class Partial(val acceptedPurposes: Set<String>) : ConsentState()
}
