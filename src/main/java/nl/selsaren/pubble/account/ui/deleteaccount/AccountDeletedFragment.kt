package nl.selsaren.pubble.account.ui.deleteaccount

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaren.pubble.account.databinding.FragmentAccountDeletedBinding
import nl.selsaren.pubble.account.ui.AccountViewModel
import solidam.nedag.R
import db.viewBinding

@AndroidEntryPoint
class AccountDeletedFragment : BaseFragment(R.layout.fragment_account_deleted) {

    private val accountViewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(this) { FragmentAccountDeletedBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonStart.setOnClickListener {
            // The pop is inclusive, so the account graph (settings, delete, deleted) and everything
            // above it are removed: back to the screen the settings were opened from.
            findNavController().popBackStack(R.id.account_graph, true)
        }
    }
}
