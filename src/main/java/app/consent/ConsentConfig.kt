package app.consent

/**
 * Sealed, so a when over the three configs is exhaustive. Data types compare by value, and Pubble
 * is a single instance.
 */
sealed class ConsentConfig {
    /**
     * Constructs a ConsentConfig object for using the Pubble Consent Manager Platform (CMP).
     */
    data object Builtin : ConsentConfig()

    /**
     * No consent platform: the app asks for no consent.
     */
    class None : ConsentConfig()

    /**
     * Constructs a ConsentConfig object for using the Google User Messaging Platform (UMP).
     */
    data class GoogleUmp(
        val adMobPublisherId: String = "ca-app-pub-0000000000000000~0000000000",
    ) : ConsentConfig()

    /**
     * Constructs a ConsentConfig object for using the ConsentManager CMP.
     *
     * @property cmpServerDomain the domain the retrieving consent strings from
     * @property cmpAppName the name of the application, for retrieving consent strings
     * @property cmpAppLanguage the language of the application, for retrieving consent strings
     * @property cmpAppId the apps unique identifier, for retrieving consent strings
     */
    data class Cmp(
        val cmpServerDomain: String = "",
        val cmpAppName: String = "solidam.nedag",
        val cmpAppLanguage: String = "NL",
        val cmpAppId: String = "",
    ) : ConsentConfig()
}
