/*
 * Sealed errors for failed push topic subscribe or unsubscribe, each carrying the topic.
 */
package nl.selsaren.pubble.core.exceptions

sealed class PushProviderException: Exception() {

    data class FailedToSubscribe(val topic: String) : PushProviderException()

    data class FailedToUnsubscribe(val topic: String) : PushProviderException()
}
