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

/** The settings rows the account screen lists (AccountAdapter). */
data class AccountSectionBundle(val items: List<AccountSectionItem>)

/** One settings row of the account screen; a click opens its setting. */
sealed class AccountSectionItem {
    /** How long read articles are kept; shows the current [period]. */
    data class RetentionPeriod(val period: app.article.RetentionPeriod) : AccountSectionItem()

    data object DeleteReadArticles : AccountSectionItem()
}

data class AccountSectionMetadata(val section: AccountSection?)

/** The stored settings the account screen shows, one per source of AccountViewModel.accountUserPreferences. */
data class AccountUserPreferences(
    val retentionPeriod: RetentionPeriod,
    val region: TopicSelection?,
    val publication: NewspaperPublication?,
    val meteringAllowed: Boolean,
    val autoDeletionStrategy: AutoDeletionStrategy,
)
