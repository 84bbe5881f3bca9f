package app.article

/**
 * The consent to hand to web content, in the form of the platform that gave it: the builtin
 * modal's cookie permission, the consentmanager CMP's string or an IAB TC string.
 */
sealed class ConsentState {
    abstract val value: String

    data class CookiePermission(override val value: String) : ConsentState()

    data class CmpImport(override val value: String) : ConsentState()

    data class TcString(override val value: String) : ConsentState()
}
