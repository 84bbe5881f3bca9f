package accountmodel

import app.article.NewspaperPublication
import app.article.TopicSelection
import app.article.RetentionPeriod
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/** How the account screen asks a signed-out user to sign in (ApplicationDetails.accountLoggedOutScreenType). */
enum class AccountSection(val value: String) {
    Login("Login"),
    LoginOrRegister("LoginOrRegister"),
    RegisterOrLogin("RegisterOrLogin"),
}

data class AccountSectionBundle(val sections: List<AccountSection>)

data class AccountSectionMetadata(val section: AccountSection?)

/** The stored settings the account screen shows, one per source of AccountViewModel.accountUserPreferences. */
data class AccountUserPreferences(
    val retentionPeriod: RetentionPeriod,
    val region: TopicSelection?,
    val publication: NewspaperPublication?,
    val meteringAllowed: Boolean,
    val autoDeletionStrategy: AutoDeletionStrategy,
)
