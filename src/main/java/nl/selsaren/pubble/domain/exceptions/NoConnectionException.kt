package nl.selsaren.pubble.domain.exceptions

/**
 * The backend could not be reached.
 */
class NoConnectionException(message: String?) : Exception(message)
