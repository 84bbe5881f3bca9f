package app.articles.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import db.viewBinding
import nl.selsaren.pubble.article.databinding.FragmentArticleBinding
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import solidam.nedag.R

/**
 * Base of the article detail: the article layout (app bar over the web view), the toolbar the
 * subclass builds when [toolbarEnabled], and the text zoom the font-size dialog picks.
 */
abstract class BaseContentFragment : Fragment(R.layout.fragment_article) {
    val binding: FragmentArticleBinding by viewBinding(FragmentArticleBinding::bind, { it.webview.destroy() })

    /** Shared with the font-size dialog, which this fragment shows as a child. */
    private val fontScaleViewModel: FontScaleDialogViewModel by viewModels()

    open val toolbarEnabled: Boolean = false

    open fun createToolbar(): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.root.isVisible = toolbarEnabled
        if (toolbarEnabled) createToolbar()
        fontScaleViewModel.scaleChangeData.observe(viewLifecycleOwner) { binding.webview.settings.textZoom = it }
    }
}
