package app.comscore

/** The comScore measurement calls the app makes. */
interface ComScoreClient {
    fun notifyViewEvent(labels: Map<String, String>)

    fun setPersistentLabel(name: String, value: String)
}
