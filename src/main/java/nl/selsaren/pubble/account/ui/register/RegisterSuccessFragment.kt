/*
 * Shows the screen reached after registering, with the activity's bottom navigation hidden and a
 * toolbar back arrow. Its button asks the system to open an e-mail app.
 */
package nl.selsaren.pubble.account.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.account.databinding.FragmentRegisterSuccessBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import solidam.nedag.R
import db.viewBinding

class RegisterSuccessFragment : BaseFragment(R.layout.fragment_register_success) {

    private val mainViewModel: MainViewModel by activityViewModels()

    /** An instance of the generated view binding class [FragmentRegisterSuccessBinding]. */
    private val binding by viewBinding(FragmentRegisterSuccessBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Set on the activity-scoped view model, so the hidden bottom navigation stays hidden
        // until another screen changes it.
        mainViewModel.bottomNavMode.setValue(BottomNavMode.NoBottomNavView)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.btnOpenInbox.setOnClickListener {
            try {
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens an app in the e-mail category. If none
                // is installed, startActivity throws, and the catch leaves the tap with no effect.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(intent)
            } catch (e: Exception) {
                // no e-mail app available
            }
        }
    }
}
