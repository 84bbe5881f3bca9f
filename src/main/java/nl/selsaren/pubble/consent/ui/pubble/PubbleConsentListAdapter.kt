/*
 * Lists consents as checkbox rows backed by a shared StateFlow of selected ids. The constructor
 * adds every non-optional id to that set. Each bound row reads its checked state from the set and
 * writes toggles back, so collectors of the flow see the selection as it changes.
 */
package nl.selsaren.pubble.consent.ui.pubble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.article.ConsentDto
import databinding.PubbleConsentItemBinding
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One switchable row per consent. Toggles go straight into [selectedConsents]; consents that are
 * not optional are selected from the start and cannot be switched off.
 */
class PubbleConsentListAdapter(
    private val consents: List<ConsentDto>,
    private val selectedConsents: MutableStateFlow<Set<String>>,
) : RecyclerView.Adapter<PubbleConsentListAdapter.ConsentViewHolder>() {

    init {
        // Adds to the existing set rather than replacing it, so ids already chosen are kept. Set
        // addition drops duplicates.
        selectedConsents.value = selectedConsents.value + consents.filterNot { it.optional }.map { it.id }
    }

    class ConsentViewHolder(val binding: PubbleConsentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ConsentViewHolder(PubbleConsentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = consents.size

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        val consent = consents[position]
        with(holder.binding) {
            // The old listener is removed before isChecked is set. Otherwise a recycled row would
            // write its previous consent's state into the set.
            consentCB.setOnCheckedChangeListener(null)
            consentCB.text = consent.title
            consentCB.isChecked = consent.id in selectedConsents.value
            consentCB.isEnabled = consent.optional
            consentTextTV.text = consent.text
            consentTextTV.isVisible = !consent.text.isNullOrEmpty()
            consentCB.setOnCheckedChangeListener { _, checked ->
                selectedConsents.value =
                    if (checked) selectedConsents.value + consent.id else selectedConsents.value - consent.id
            }
        }
    }
}
