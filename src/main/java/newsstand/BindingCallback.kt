package newsstand

import nl.selsaren.pubble.newspapersstand.databinding.FragmentNewspapersStandBinding
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment

/**
 * Runs when the stand's view is destroyed: the list lets go of its adapters, which outlive the view.
 */
class BindingCallback(private val kind: Int, private val fragment: NewspapersStandFragment) : (FragmentNewspapersStandBinding) -> Unit {
    override fun invoke(binding: FragmentNewspapersStandBinding) {
        binding.recyclerView.adapter = null
    }
}
