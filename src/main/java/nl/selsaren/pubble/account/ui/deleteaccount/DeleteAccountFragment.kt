/*
 * Shows the screen where the user confirms deleting their account and reacts to the result of that
 * request. onViewCreated hides the bottom navigation, wires the toolbar and delete button, and
 * observes two AccountViewModel streams: one with the deletion request state and one with the
 * confirmation dialog state. Tapping delete opens a destructive confirmation dialog, and
 * confirming it calls deleteAccount. The loading, error and ready states that follow drive
 * handleDeleteAccountState. Loading swaps the content for a loader, ready moves to the
 * account-deleted screen, and error shows a dialog and brings the content back.
 */
package nl.selsaren.pubble.account.ui.deleteaccount

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import dialogs.DestructiveAlertDialog
import dialogs.ErrorAlertDialog
import nl.selsaren.pubble.account.databinding.FragmentDeleteAccountBinding
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.core.model.AlertDialogState
import nl.selsaren.pubble.core.model.BottomNavMode
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import solidam.nedag.R
import db.viewBinding

/**
 * This Fragment shows contains the delete account screen.
 *
 * This screen lets the user delete their account.
 */
class DeleteAccountFragment : BaseFragment(R.layout.fragment_delete_account) {

    /**
     * Scoped to the activity, so the bottom navigation mode set here reaches the activity's shared
     * state. accountViewModel is scoped to this fragment only.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on every view creation, so the bottom navigation stays hidden even when the screen
        // is rebuilt from the back stack.
        mainViewModel.bottomNavMode.setValue(BottomNavMode.NoBottomNavView)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(toolbar).navigateUp()
            }
            deleteAccount.setOnClickListener {
                // Passes the view model's current saveState. showAlertDialog ignores it unless
                // shouldShow is true, so a tap can do nothing.
                showAlertDialog(accountViewModel.saveState)
            }
        }

        // A listener for the state of a request to delete the account.
        accountViewModel.renderDeleteAccountState.observe(viewLifecycleOwner, ::handleDeleteAccountState)

        // A listener for the delete account action.
        accountViewModel.saveStateView.observe(viewLifecycleOwner, ::showAlertDialog)
        // Runs on each view creation, so returning to this screen logs another view event.
        accountViewModel.logScreenViewEvent(ScreenName.DeleteAccount)
    }

    /**
     * Handles the state of the account deletion request call.
     *
     * Dependent on the state, this method sets the correct UI and user actions available.
     *
     * @param deleteAccountViewState The state of the request to delete the account.
     */
    private fun handleDeleteAccountState(deleteAccountViewState: ResultState<Unit>) {
        when (deleteAccountViewState) {
            is ResultState.ReadyState -> {
                // ReadyState means the deletion succeeded, so the user leaves this screen with an
                // empty argument bundle.
                findNavController()
                    .navigate(R.id.to_account_deleted_fragment, Bundle(), null)
            }
            is ResultState.ErrorState -> {
                when (deleteAccountViewState.error) {
                    is ErrorType.NoConnection -> {
                        val context = requireContext()

                        // Inflated without a parent, because the view is handed to the dialog
                        // builder instead of being attached here.
                        val noConnectionAlertDialogView = LayoutInflater.from(context).inflate(
                            R.layout.no_connection_alert_dialog, null, false,
                        )
                        // Every view of the dialog layout is required.
                        val okButton = ViewBindings.findChildViewById<Button>(noConnectionAlertDialogView, R.id.button)
                            ?: throw missingRequiredView(noConnectionAlertDialogView, R.id.button)
                        // Each required view is checked before the dialog is built, so a layout
                        // missing one fails at once with its resource name instead of later with a
                        // bare null.
                        if (ViewBindings.findChildViewById<TextView>(noConnectionAlertDialogView, R.id.description) == null) {
                            throw missingRequiredView(noConnectionAlertDialogView, R.id.description)
                        }
                        if (ViewBindings.findChildViewById<ImageView>(noConnectionAlertDialogView, R.id.icon) == null) {
                            throw missingRequiredView(noConnectionAlertDialogView, R.id.icon)
                        }
                        if (ViewBindings.findChildViewById<TextView>(noConnectionAlertDialogView, R.id.title) == null) {
                            throw missingRequiredView(noConnectionAlertDialogView, R.id.title)
                        }

                        // The cast requires the layout's root to be a LinearLayout. Any other root
                        // type throws ClassCastException here.
                        val alertDialog = MaterialAlertDialogBuilder(context)
                            .setView(noConnectionAlertDialogView as LinearLayout)
                            .create()

                        // The button only closes the dialog. Retrying happens through the delete
                        // button, which the error branch makes visible again.
                        okButton.setOnClickListener {
                            alertDialog.dismiss()
                        }
                        alertDialog.show()
                        accountViewModel.logScreenViewEvent(ScreenName.NoConnectionAlertDialog)
                    }
                    else -> {
                        // The empty callback means closing the error dialog triggers nothing
                        // further.
                        ErrorAlertDialog.showErrorAlert(
                            requireContext(),
                            getString(R.string.failed_to_delete_account),
                            { },
                        )
                        accountViewModel.logScreenViewEvent(ScreenName.ErrorAlertDialog)
                    }
                }
                // Runs after either error dialog, undoing the loading layout so the user can try
                // again.
                binding.contentLoader.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.deleteAccount.visibility = View.VISIBLE
            }
            is ResultState.LoadingState -> {
                // Hiding the delete button while the request runs keeps the user from starting a
                // second deletion.
                binding.contentLoader.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.deleteAccount.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the exception thrown when a required view of an inflated layout is missing.
     */
    private fun missingRequiredView(rootView: View, id: Int): NullPointerException {
        // getResourceName returns the full package:type/entry name, and it throws
        // Resources.NotFoundException for an unknown id.
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows an alert dialog when the user taps the button to delete their account.
     *
     * @param saveState The state of the delete account action.
     */
    private fun showAlertDialog(saveState: AlertDialogState) {
        // Both the button tap and the saveStateView observer come through here, so this flag alone
        // decides whether a dialog appears.
        if (saveState.shouldShow) {
            val context = requireContext()

            // Only the action callback does any work: it starts the deletion, whose states then
            // arrive through renderDeleteAccountState.
            DestructiveAlertDialog.showDestructiveAlert(
                context = context,
                title = context.getString(R.string.delete_account_dialog_title),
                description = context.getString(R.string.delete_account_dialog_description),
                actionText = context.getString(R.string.delete_account_dialog_button),
                cancelText = null,
                onActionClick = {
                    accountViewModel.deleteAccount()
                },
                onCancelClick = { },
                onDismiss = { },
            )
            // Logged only when the dialog is actually shown, not on every tap.
            accountViewModel.logScreenViewEvent(ScreenName.WarningAlertDialog)
        }
    }
}
