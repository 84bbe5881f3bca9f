/*
 * Builds an account screen that hides the bottom navigation, wires toolbar menu items and buttons
 * to account and navigation actions, and binds the screen to AccountViewModel. Section lists flow
 * from the view model into the RecyclerView adapter, while LiveData observers react to login
 * state, notification state, newsletters, errors, dialogs and sign-out. Every observer and
 * collector is tied to the view lifecycle, so they stop when the view is destroyed and are
 * registered again when it is recreated.
 */
package nl.selsaren.pubble.account.ui

import account.BaseAccountFragment
import adapter.AccountAdapter
import app.analytics.ScreenName as AccountScreen
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import event.observeEvent
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.account.databinding.FragmentAccountBinding
import nl.selsaren.pubble.account.databinding.IncludeAccountLoggedOutBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import db.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView

class AccountFragment :
    BaseAccountFragment(solidam.nedag.R.layout.fragment_account) {

    /**
     * Activity-scoped view models are shared with the hosting activity and its other fragments, so
     * the bottom navigation mode set here is seen outside this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * Scoped to this fragment: it survives configuration changes but not removal of the fragment.
     */
    private val accountViewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(FragmentAccountBinding::bind)
    private val includeAccountLoggedOutBinding by viewBinding(IncludeAccountLoggedOutBinding::bind)

    /**
     * Created once per fragment instance, so it outlives a view recreated from the back stack and
     * is attached again to the new RecyclerView.
     */
    private val accountAdapter = AccountAdapter { item -> onAccountItemClicked(item) }

    private val onNotificationsCheckedChange = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        accountViewModel.onNotificationsToggled(isChecked)
    }

    private val onOpenNotificationSettings = { openNotificationSettings() }

    /**
     * Registered as a property initializer so it runs during construction, before the fragment is
     * started, as the Activity Result API requires; the result is true when the permission is
     * granted.
     */
    override val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        accountViewModel.onNotificationPermissionResult(result)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView

        with(binding) {

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // Returning true marks the menu click as handled.
            toolbar.menu.findItem(solidam.nedag.R.id.logout).setOnMenuItemClickListener {
                logoutClicked()
                true
            }
            toolbar.menu.findItem(solidam.nedag.R.id.delete_account).setOnMenuItemClickListener {
                deleteAccountClicked(toolbar)
                true
            }

            recycler.adapter = accountAdapter
            recycler.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))

            includeLoggedOut.loginButton.setOnClickListener { loginClicked() }

            buttonLogin.setOnClickListener { openLogin() }
            buttonLogout.setOnClickListener { logOut() }
            buttonDelete.setOnClickListener { openDeleteAccount() }
            buttonSettings.setOnClickListener { openNotificationsSettings() }
            buttonNotifications.setOnClickListener { openNotifications() }
            buttonNewsletter.setOnClickListener { openNewsletters() }
            buttonPrivacy.setOnClickListener { openPrivacyPolicy() }
            buttonTerms.setOnClickListener { openTerms() }
            buttonCookies.setOnClickListener { openCookiePolicy() }
            buttonExport.setOnClickListener { exportData() }
        }

        with(accountViewModel) {
            // Collection runs in the view lifecycle scope and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                accountSections.asFlow().collect { accountAdapter.submitList(it) }
            }

            isLoggedIn.observe(viewLifecycleOwner) { loggedIn ->
                onUpdateLoggedIn(loggedIn)
                // LiveData delivers the current value to a new observer, so newsletters load on
                // every view creation while logged in.
                if (loggedIn) loadNewsletters()
            }
            notificationsEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.buttonNotifications.isSelected = enabled
                logNotificationPreferenceEvent(enabled)
            }
            // A null login state counts as logged out here.
            newsletters.observe(viewLifecycleOwner) { newsletters ->
                updateNewsletters(newsletters, isLoggedIn.value == true)
            }
            errorEvent.observeEvent(viewLifecycleOwner) { errorMessage -> showError(errorMessage) }
            updateNewslettersState.observe(
                viewLifecycleOwner,
                this@AccountFragment::onUpdateNewslettersState
            )
            errorAlertDialog.observe(
                viewLifecycleOwner,
                this@AccountFragment::showErrorAlertDialog
            )
            notificationPreference.observe(
                viewLifecycleOwner,
                this@AccountFragment::onUpdateNotificationPreference
            )
            notificationsAlertDialog.observe(
                viewLifecycleOwner,
                this@AccountFragment::showNotificationsAlertDialog
            )
            signOutEvent.observeEvent(viewLifecycleOwner) { openHome() }
        }

        // Logged on every view creation, including returns from the back stack.
        accountViewModel.logScreenViewEvent(AccountScreen.Account)
    }
}
