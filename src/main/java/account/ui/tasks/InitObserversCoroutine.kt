/*
 * Renders the account screen from the view model's uiState. invoke collects states only while the
 * fragment's view lifecycle is active and passes each one to onUpdateUiState, which ignores any
 * state that is not an update. For an update, the user counts as signed in only when accounts are
 * enabled and a user is present. From that and the metadata flags it toggles menu items, sections
 * and labels, fills in the user details, picks and wires the login or registration prompt, and
 * writes the preference and version texts. Every write goes through the fragment's accountBinding
 * and authView, so the fragment's view must exist while collecting.
 */
package account.ui.tasks

import account.ui.model.AuthState
import account.ui.util.AutoDeletionStrategyMapper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import app.paging.SharingStrategy
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.account.ui.AccountFragment
import nl.selsaren.pubble.account.ui.AccountSectionUiState
import nl.selsaren.pubble.account.ui.AccountViewModel
import solidam.nedag.R

internal class InitObserversCoroutine(
    private val viewModel: AccountViewModel,
    private val fragment: AccountFragment,
) {
    suspend operator fun invoke() {
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, and
        // collectLatest lets a newer state replace one that is still being applied.
        viewModel.uiState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
            .collectLatest(::onUpdateUiState)
    }

    private fun onUpdateUiState(uiState: AccountSectionUiState) {
        if (uiState !is AccountSectionUiState.UiStateUpdate) return
        with(uiState) {
            // A user without accountEnabled still counts as signed out, so logout, delete-account
            // and the user details stay hidden.
            val isSignedIn = metadata.accountEnabled && user != null

            fragment.accountBinding.toolbar.menu.findItem(R.id.logout).isVisible = isSignedIn
            fragment.accountBinding.toolbar.menu.findItem(R.id.delete_account).isVisible = isSignedIn

            fragment.accountBinding.toolbar.setTitle(
                when (metadata.accountEnabled) {
                    true -> R.string.title_account
                    else -> R.string.title_settings
                }
            )

            // Newsletters appear only when the flag is on and a user is present; with the flag off
            // they stay hidden even for a signed-in user.
            fragment.accountBinding.newslettersSection.isVisible =
                when (metadata.newslettersEnabled) {
                    true -> user != null
                    else -> false
                }

            fragment.accountBinding.newspaperSettingsSection.isVisible = metadata.newspaperSettingsEnabled

            fragment.accountBinding.serviceLabel.isVisible = metadata.showService

            // The privacy statement depends on showService, not on showPrivacy, while the privacy
            // label below appears when either flag is set.
            fragment.accountBinding.privacyStatementLabel.isVisible = metadata.showService

            fragment.accountBinding.privacyLabel.apply {
                isVisible = metadata.showService || metadata.showPrivacy
                // The listener is replaced on every update, so a click always passes the latest
                // metadata.
                setOnClickListener { fragment.onPrivacyClick(metadata) }
            }

            // The retention-period section needs both the UI state flag and a user.
            fragment.accountBinding.myNewsSettingsSection.isVisible =
                showReadArticlesRetentionPeriod && user != null

            fragment.accountBinding.regionSelectorGroup.isVisible = metadata.regionSelectorEnabled
            fragment.accountBinding.publicationSelectorGroup.isVisible = metadata.publicationSelectorEnabled

            fragment.accountBinding.newspaperSettingsTitle.setText(
                when {
                    metadata.regionSelectorEnabled -> fragment.getString(R.string.newspaper_and_news_settings)
                    else -> fragment.getString(R.string.newspaper_settings)
                }
            )

            with(fragment.accountBinding) {
                // Null name parts are dropped before joining: firstName "Ann" with no lastName
                // gives "Ann", both present give "Ann Lee", and both null give an empty string.
                // Without a user the text is null.
                userName.text = user?.let { user ->
                    listOfNotNull(
                        user.firstName,
                        user.lastName
                    ).joinToString(" ")
                }

                userEmail.text = user?.email
                userId.text = user?.id.toString()

                // When showSubscriptionType is false, neither subscription view is touched, so
                // each keeps the visibility it had before.
                if (metadata.showSubscriptionType) {
                    val subscriptionType = user?.subscription?.name

                    userSubscriptionType.apply {
                        text = subscriptionType
                        isVisible = subscriptionType != null
                    }

                    userSubscriptionTypeLabel.isVisible = subscriptionType != null
                }
            }

            fragment.accountBinding.userDetails.isVisible = isSignedIn

            // The auth prompt is shown only when accounts are enabled and no user is present.
            // Otherwise authState is null, which hides authView and skips all the button wiring
            // below.
            val authState = metadata.authState?.takeIf {
                metadata.accountEnabled && user == null
            }

            fragment.authView.root.isVisible = authState != null

            authState?.let { state ->
                fragment.authView.apply {
                    val authContext = root.context
                    // Entries are matched by name, so only RegisterOrLogin and LoginOrRegister
                    // show the separator and the second button.
                    val shouldShowSecondAction = state.name == AuthState.RegisterOrLogin.name || state.name == AuthState.LoginOrRegister.name
                    separator.isVisible = shouldShowSecondAction
                    secondaryButton.isVisible = shouldShowSecondAction
                    val actionOnLogin = fragment.onLoginClick
                    val actionOnRegister = fragment.onRegisterClick
                    // The first two auth states lead with login, the third one with registration.
                    when (state.ordinal) {
                        0, 1 -> {
                            authTitle.text = authContext.getString(R.string.account_auth_title_login)
                            authBody.text = authContext.getString(R.string.account_auth_body_login)

                            authButton.apply {
                                text = authContext.getString(R.string.account_auth_btn_login)
                                // If the fragment has no login callback, null is passed, which
                                // removes any listener left from an earlier state.
                                setOnClickListener(actionOnLogin?.let { action -> View.OnClickListener { action(it) } })
                            }

                            when {
                                shouldShowSecondAction -> secondaryButton.apply {
                                    text = authContext.getString(R.string.account_auth_btn_register)
                                    setOnClickListener(actionOnRegister?.let { action -> View.OnClickListener { action(it) } })
                                }

                                else -> secondaryButton.apply {
                                    text = null
                                    setOnClickListener(null)
                                }
                            }
                        }

                        2 -> {
                            authTitle.text = authContext.getString(R.string.account_auth_title_register)
                            authBody.text = authContext.getString(R.string.account_auth_body_register)

                            authButton.apply {
                                text = authContext.getString(R.string.account_auth_btn_register)
                                setOnClickListener(actionOnRegister?.let { action -> View.OnClickListener { action(it) } })
                            }

                            // The second button's text is set here even when it is hidden; its
                            // visibility was already decided by shouldShowSecondAction above.
                            secondaryButton.apply {
                                text = authContext.getString(R.string.account_auth_body2_register)
                                setOnClickListener(actionOnLogin?.let { action -> View.OnClickListener { action(it) } })
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            fragment.accountBinding.apply {
                newsletterName.text = userPreferences.newsletter?.name
                newsletterDescription.text = userPreferences.newsletterInfo?.description

                notificationsSwitch.isChecked = userPreferences.notificationsEnabled
                // A missing strategy or a missing mapped resource leaves the label text null
                // instead of throwing.
                autoDeletion.text = userPreferences.autoDeletionStrategy?.let {
                    AutoDeletionStrategyMapper.map(it)
                }?.let { fragment.getString(it) }

                retentionPeriod.text = userPreferences.retentionPeriod?.let {
                    // The retention period uses the same pattern: null at either step gives null
                    // text.
                    SharingStrategy.getStringResId(it)
                }?.let { fragment.getString(it) }

                versionNumber.text =
                    fragment.resources.getString(R.string.version_number, metadata.versionName)
            }
        }
    }
}
