package nl.selsaren.pubble.domain.exceptions

/** No JS-bridge event is cached under the requested id. */
class EventCacheMissException(message: String) : Exception(message)
