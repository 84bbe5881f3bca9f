package app.consent

/**
 * Generic class representing a single option of the consent dialog.
 *
 * @property title       User-facing title (e.g. "Advertisements")
 * @property text        User-facing text that describes the functionality (e.g. "This category gives you information
 *                          about advertisements. etc etc.")
 * @property value       The consent category these settings apply to.
 * @property isOptional  True if the consent option is not mandatory.
 * @property isAccepted  Whether user has accepted this option.
 */
class PubbleConsentOption(
    val title: String,
    val text: String,
    val value: String,
    val isOptional: Boolean,
    val isAccepted: Boolean,
) {
    /**
     * Options are equal only when all five properties match, including the user-facing title and
     * text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PubbleConsentOption) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (value != other.value) return false
        if (isOptional != other.isOptional) return false
        if (isAccepted != other.isAccepted) return false
        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with multiplier 31. Keep it in step
     * with equals, or equal options will hash differently.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + isOptional.hashCode()
        result = 31 * result + isAccepted.hashCode()
        return result
    }

    /**
     * Includes the full user-facing text, so the output can be long.
     */
    override fun toString(): String {
        return "PubbleConsentOption(title=$title, text=$text, value=$value, isOptional=$isOptional, isAccepted=$isAccepted)"
    }
}
