/*
 * Turns account-screen input into effects: protected handlers take view-model state or clicks from
 * a subclass and answer with navigation, dialogs, system intents or calls on the fragment-scoped
 * AccountViewModel. State comes in through the onUpdate and update methods, which only set
 * visibility, selection, enabled state and text on the shared binding. One-time events, the
 * notifications warning and newsletter errors, arrive wrapped in Event and are shown only inside
 * its handle block. The cookie route alone leaves through the activity-scoped NavigationViewModel.
 * Other screens are reached through the nav controller or by opening a URI.
 */
package account

import accountmodel.AccountSectionItem
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.action.NewsletterActions
import app.analytics.ScreenName
import app.article.Destination2
import app.article.Newsletter
import app.article.RetentionPeriod
import app.paging.SharingStrategy
import app.subscription.UriOpener
import app.ui.viewutil.showToast
import base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import db.viewBinding
import dialogs.DestructiveAlertDialog
import dialogs.ErrorAlertDialog
import event.Event
import nl.selsaren.pubble.account.databinding.FragmentAccountBinding
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import solidam.nedag.R
import viewstate.ArticleViewState

/**
 * The account screen's actions, which AccountFragment wires to its views and view-model state:
 * the signed-in / signed-out views, logout, delete, notifications and their permission,
 * newsletters, privacy, terms, cookies, export and the settings rows. The view model is the
 * fragment's own AccountViewModel (the same instance as the subclass's).
 */
abstract class BaseAccountFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /**
     * Scoped to this fragment, so every handler here reads and writes this one instance.
     */
    protected val viewModel: AccountViewModel by viewModels()
    /**
     * Scoped to the activity, so a route emitted here goes to whatever observes the activity's
     * NavigationViewModel, not to this fragment's nav controller.
     */
    private val routeViewModel: NavigationViewModel by activityViewModels()
    internal val accountBinding by viewBinding(FragmentAccountBinding::bind)

    /** Asks for POST_NOTIFICATIONS; its answer goes to AccountViewModel.onNotificationPermissionResult. */
    abstract val notificationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so observation starts in onCreate before
        // the view exists. Only a true prompt launches the request; false does nothing.
        viewModel.permissionPrompt.observe(this) { prompt ->
            if (prompt) notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    protected fun loginClicked() = openLogin()

    protected fun openLogin() {
        findNavController().navigate(R.id.to_login_graph)
    }

    protected fun logoutClicked() = logOut()

    protected fun logOut() = viewModel.logout()

    protected fun deleteAccountClicked(toolbar: Toolbar) = openDeleteAccount()

    protected fun openDeleteAccount() {
        findNavController().navigate(R.id.deleteAccountFragment)
    }

    /** Signed in: e-mail, logout and delete; signed out: the login views. */
    protected fun onUpdateLoggedIn(loggedIn: Boolean) {
        // Each line pairs with its opposite, so only one of the signed-in and signed-out groups
        // shows. For loggedIn false, the e-mail, logout and delete views and menu items hide and
        // the login views show.
        with(accountBinding) {
            includeLoggedOut.root.isVisible = !loggedIn
            buttonLogin.isVisible = !loggedIn
            userEmail.isVisible = loggedIn
            // The e-mail comes from the view model's current user, not from the argument, so a
            // null user leaves the field empty even when loggedIn is true.
            userEmail.text = viewModel.user.value?.email
            buttonLogout.isVisible = loggedIn
            buttonDelete.isVisible = loggedIn
            // The toolbar's logout and delete items follow the same flag as the logout and delete
            // buttons.
            toolbar.menu.findItem(R.id.logout).isVisible = loggedIn
            toolbar.menu.findItem(R.id.delete_account).isVisible = loggedIn
        }
    }

    protected fun openNotificationsSettings() = openNotificationSettings()

    /** The system's notification settings of this app. */
    protected fun openNotificationSettings() {
        // Targets this app by the package name read from the fragment's context; requireContext
        // throws if the fragment is not attached.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
        startActivity(intent)
    }

    /** The notifications button switches to the other state. */
    protected fun openNotifications() {
        // The button's selected state mirrors the last value set by
        // onUpdateNotificationPreference. A selected button asks for false (off) and an unselected
        // one asks for true.
        viewModel.onNotificationsToggled(!accountBinding.buttonNotifications.isSelected)
    }

    protected fun logNotificationPreferenceEvent(enabled: Boolean) = viewModel.logNotificationPreference(enabled)

    /** A failed registration shows notifications as off. */
    protected fun onUpdateNotificationPreference(registered: Boolean) {
        accountBinding.buttonNotifications.isSelected = registered
        // The text follows the same flag: true shows the "on" string and false the "off" one.
        accountBinding.buttonNotifications.text =
            getString(if (registered) R.string.push_notifications_on else R.string.push_notifications_off)
    }

    protected fun showNotificationsAlertDialog(event: Event<Unit>) {
        // The dialog and its screen-view log sit inside handle, so both run only when the event's
        // handler runs.
        event.handle {
            DestructiveAlertDialog.showDestructiveAlert(
                context = requireContext(),
                title = getString(R.string.notifications_destructive_dialog_title),
                description = getString(R.string.notifications_destructive_dialog_message),
                actionText = getString(R.string.notifications_destructive_dialog_action_button_text),
                cancelText = getString(R.string.notifications_destructive_dialog_cancel_button_text),
                onActionClick = { openNotificationSettings() },
                onCancelClick = {},
                onDismiss = {},
            )
            // Logged as soon as the dialog is shown, not when the user acts on it.
            viewModel.logScreenViewEvent(ScreenName.WarningAlertDialog)
        }
    }

    /** Newsletters are offered to a signed-in user once they are loaded. */
    protected fun updateNewsletters(newsletters: ArticleViewState<List<Newsletter>>, loggedIn: Boolean) {
        // Example: a signed-in user whose list is still loading or has failed sees no button. It
        // shows only for loggedIn true with a ReadyState.
        accountBinding.buttonNewsletter.isVisible = loggedIn && newsletters is ArticleViewState.ReadyState
    }

    /** The newsletters with a check box each; a change subscribes or unsubscribes at once. */
    protected fun openNewsletters() {
        // Anything other than a ready list, null included, returns without a dialog.
        val newsletters = (viewModel.newsletters.value as? ArticleViewState.ReadyState)?.data ?: return
        // Names and checked flags are built from the same list in the same order, so the dialog's
        // index which points back at the toggled newsletter. Every tap sends that toggled copy and
        // its index to the view model; OK only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.account_newsletters)
            .setMultiChoiceItems(
                newsletters.map { it.name }.toTypedArray(),
                newsletters.map { it.subscribed }.toBooleanArray()
            ) { _, which, isChecked ->
                viewModel.onNewsletterToggled(newsletters[which].copy(subscribed = isChecked), which)
            }
            .setPositiveButton(R.string.account_dialog_ok, null)
            .show()
    }

    protected fun onUpdateNewslettersState(state: ArticleViewState<Unit>) {
        // Disabled only while a change is loading, so the dialog cannot be reopened during the
        // request; any other state enables it.
        accountBinding.buttonNewsletter.isEnabled = state !is ArticleViewState.LoadingState
    }

    protected fun showErrorAlertDialog(event: Event<NewsletterActions.Action>) {
        // The message depends only on the failed action's kind: a Subscribe failure shows
        // subscribe_error and an Unsubscribe failure shows unsubscribe_error.
        event.handle { action ->
            val message = when (action) {
                is NewsletterActions.Action.Subscribe -> getString(R.string.subscribe_error)
                is NewsletterActions.Action.Unsubscribe -> getString(R.string.unsubscribe_error)
            }
            // The dismiss callback does nothing; the error screen is logged right after the dialog
            // is shown.
            ErrorAlertDialog.showErrorAlert(requireContext(), message) {}
            viewModel.logScreenViewEvent(ScreenName.ErrorAlertDialog)
        }
    }

    protected fun showError(error: ErrorType) {
        showToast(context, getString(error.titleResId))
    }

    protected fun openPrivacyPolicy() {
        // The privacy address comes from the view model, while the terms address below is a fixed
        // string resource; both are parsed and passed to UriOpener.
        UriOpener.open(requireContext(), Uri.parse(viewModel.privacyUrl))
    }

    protected fun openTerms() {
        UriOpener.open(requireContext(), Uri.parse(getString(R.string.account_terms_url)))
    }

    /** The cookie consent, the same route as the web page's cookieConsent request. */
    protected fun openCookiePolicy() {
        routeViewModel.emitRoute(Destination2.ConsentDestination)
    }

    /** Hands the stored account data to an app of the user's choice. */
    protected fun exportData() {
        // If no user is loaded, nothing is shared.
        val user = viewModel.user.value ?: return
        // Null fields are dropped and the rest are joined one per line, in the order e-mail, first
        // name, last name, subscription. Example: a user with only an e-mail and a last name gives
        // two lines.
        val text = listOfNotNull(user.email, user.firstName, user.lastName, user.subscription).joinToString("\n")
        // A chooser with no title wraps a plain-text send intent, so the user picks the receiving
        // app.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** Back to the news, where the settings were opened from (the news toolbar's account icon). */
    protected fun openHome() {
        // Goes through the dispatcher, so any enabled back callback runs just as it would for the
        // system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    protected fun onAccountItemClicked(item: AccountSectionItem) {
        // The retention choices list RetentionPeriod.entries in declaration order, with the
        // current period's ordinal pre-checked, so the picked index equals the new period's
        // ordinal. Picking one saves it and closes the dialog at once.
        when (item) {
            is AccountSectionItem.RetentionPeriod -> MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.retention_period_label)
                .setSingleChoiceItems(
                    RetentionPeriod.entries.map { getString(SharingStrategy.getStringResId(it)) }.toTypedArray(),
                    item.period.ordinal
                ) { dialog, which ->
                    viewModel.updateReadArticlesRetentionPeriod(which)
                    dialog.dismiss()
                }
                .show()

            // Clearing the history asks first: only Yes deletes all read articles, and No just
            // closes the dialog.
            AccountSectionItem.DeleteReadArticles -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.delete_my_history_label)
                    .setMessage(R.string.delete_my_history_description)
                    .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteAllReadArticles() }
                    .setNegativeButton(R.string.no, null)
                    .show()
                // Logged when the confirm dialog opens, whatever the user answers.
                viewModel.logScreenViewEvent(ScreenName.ConfirmAlertDialog)
            }
        }
    }
}
