package nl.selsaren.pubble.core.exceptions

/**
 * Why a push message was not turned into a notification.
 */
sealed class PayloadProcessorException : Exception() {

    data object MissingId : PayloadProcessorException()

    data object EmptyPayload : PayloadProcessorException()
}
