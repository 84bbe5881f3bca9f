/*
 * Lets the user pick small, normal or large article text. It shares FontScaleDialogViewModel with
 * its parent fragment, so a choice reaches the article's WebView. The dialog observes
 * scaleChangeData to mark the current option as selected. Each of the three buttons dismisses the
 * dialog and stores its matching FontScale.
 */
package nl.selsaren.pubble.article.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.observers.AbstractHiltDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import fontscale.FontScale
import nl.selsaren.pubble.article.databinding.DialogScaleFontsBinding
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import solidam.nedag.R

@AndroidEntryPoint
class FontScaleDialogFragment : AbstractHiltDialogFragment() {

    private val binding: DialogScaleFontsBinding by viewBinding(this) {
        DialogScaleFontsBinding.bind(requireView())
    }
    /**
     * Owning the view model by the parent shares one instance with ArticleFragment.
     * requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val fontScaleViewModel: FontScaleDialogViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Widget_Pubble_DialogRoundedCorners)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fontScaleViewModel.scaleChangeData.observe(viewLifecycleOwner, ::configureDialog)
        binding.fontScaleSmall.setOnClickListener(::scaleClicked)
        binding.fontScaleMedium.setOnClickListener(::scaleClicked)
        binding.fontScaleLarge.setOnClickListener(::scaleClicked)
    }

    private fun scaleClicked(view: View) {
        // The view model belongs to the parent fragment, so the scale set after dismissing still
        // reaches the article.
        dismiss()

        // The ids are compared in order, so the medium button, or any unmatched view, gives
        // FontScale.Normal.
        val scale: FontScale = when (view.id) {
            binding.fontScaleLarge.id -> FontScale.Large
            binding.fontScaleSmall.id -> FontScale.Small
            else -> FontScale.Normal
        }

        fontScaleViewModel.setFontScale(scale)
    }

    private fun configureDialog(scale: Int) {
        // Unknown values fall back to the normal scale
        val fontScale = FontScale.entries.firstOrNull { it.value == scale } ?: FontScale.Normal
        when (fontScale) {
            FontScale.Small -> binding.fontScaleSmall.isSelected = true
            FontScale.Normal -> binding.fontScaleMedium.isSelected = true
            FontScale.Large -> binding.fontScaleLarge.isSelected = true
        }
    }

    companion object
}
