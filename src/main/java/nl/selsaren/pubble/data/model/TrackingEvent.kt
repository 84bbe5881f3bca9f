package nl.selsaren.pubble.data.model

/** A tracking call of the article web page. */
data class TrackingEvent(val id: String?, val source: String?)
