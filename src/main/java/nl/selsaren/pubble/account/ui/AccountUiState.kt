/*
 * States of the account screen: Loading, or one update bundling section metadata, whether
 * read-articles retention may show, the user (null when signed out) and preferences.
 */
package nl.selsaren.pubble.account.ui

import accountmodel.AccountSectionMetadata
import accountmodel.AccountUserPreferences
import app.article.User

sealed class AccountUiState {
    data object Loading : AccountUiState()

    data class UiStateUpdate(
        val metadata: AccountSectionMetadata,
        val showReadArticlesRetentionPeriod: Boolean,
        val user: User?,
        val userPreferences: AccountUserPreferences
    ) : AccountUiState()
}
