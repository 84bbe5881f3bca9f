package app.push

/**
 * The device's push registration: its token and the topics it receives messages for. Failures
 * come back as failed results (see PushProviderException).
 */
interface PushToken {
    suspend fun getToken(): Result<String>

    suspend fun subscribe(topic: String): Result<Unit>

    suspend fun unsubscribe(topic: String): Result<Unit>
}
