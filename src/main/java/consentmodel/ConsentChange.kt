package consentmodel

sealed class ConsentChange {
    /**
     * The consent given in the modal: [state] names the consent configuration it answers,
     * [summary] is "full" or "custom-<ids>".
     */
    data class ConsentState(
        val state: String,
        val summary: String,
        val selectedConsents: Set<String>,
    ) : ConsentChange()
}
