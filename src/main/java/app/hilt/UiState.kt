/*
 * Immutable holder of a screen title, a description and the consent options.
 */
package app.hilt

import app.consent.ConsentOption

data class UiState(
    val title: String,
    @JvmField
    val description: String,
    @JvmField
    val consents: List<ConsentOption>
)
