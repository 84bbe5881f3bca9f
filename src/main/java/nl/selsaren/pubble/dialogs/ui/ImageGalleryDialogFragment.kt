/*
 * Shows a full-screen, frameless dialog that pages through an article's image gallery, with a
 * caption and a page counter for the current image. The view model owns the gallery and the
 * selected position. A swipe calls setPage, and the Loaded state that comes back reaches the
 * collector in onViewCreated, which redraws the caption and counter through updateCaption. The
 * window draws behind the hidden system bars and pads the root by their insets instead.
 */
package nl.selsaren.pubble.dialogs.ui

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dialogs.ImageGalleryDialogBase
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import article.ArticleBlock
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ImageGalleryAdapter
import kotlinx.coroutines.launch
import nl.selsaren.pubble.dialogs.databinding.FragmentDialogImageGalleryBinding
import solidam.nedag.R
import spannable.appendWithSpan
import state.GalleryState
import db.viewBinding

@AndroidEntryPoint
class ImageGalleryDialogFragment :
    ImageGalleryDialogBase(R.layout.fragment_dialog_image_gallery) {

    private val viewModel: ImageGalleryDialogViewModel by viewModels()

    private val binding by viewBinding(this) { FragmentDialogImageGalleryBinding.bind(requireView()) }

    /**
     * Reports each selected page to the view model, so the position lives in its state; the state
     * that comes back is what updates the caption.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setPage(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.galleryStateFlow.collect { state ->
                if (state is GalleryState.Loaded) {
                    // Builds the adapter only on the first loaded state, so later position changes
                    // update the caption without replacing the adapter.
                    if (binding.pager.adapter == null) {
                        binding.pager.adapter = ImageGalleryAdapter(this@ImageGalleryDialogFragment, state.data.images)
                    }
                    updateCaption(state.position, state.data)
                }
            }
        }
        val isRecreatedDialog = savedInstanceState != null
        // Full screen, drawn behind the system bars, which are hidden.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, ::onUpdateWindowInsets)
            WindowInsetsControllerCompat(window, window.decorView).run {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        // On a dialog recreated from saved state, sets a new adapter and caption straight from the
        // state value the view model already holds.
        if (isRecreatedDialog) {
            (viewModel.galleryStateFlow.value as? GalleryState.Loaded)?.let { state ->
                binding.pager.adapter = ImageGalleryAdapter(this, state.data.images)
                updateCaption(state.position, state.data)
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Pads the root by the combined system bar and display cutout insets, which keeps the content
     * clear of them while the window draws edge to edge; the insets are returned unconsumed.
     */
    private fun onUpdateWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        binding.root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun updateCaption(position: Int, data: ArticleBlock.ImageGallery) {
        val images = data.images
        // A position outside the image list leaves every view unchanged.
        val image = images.getOrNull(position) ?: return
        // Moves the pager only when it disagrees with the state, as with a restored or start
        // position; a position that came from a swipe already matches.
        if (binding.pager.currentItem != position) {
            binding.pager.setCurrentItem(position, false)
        }
        val caption = image.caption
        val author = image.author
        binding.caption.text = SpannableStringBuilder().apply {
            val hasCaption = !caption.isNullOrBlank()
            val hasAuthor = !author.isNullOrBlank()
            // Caption and author are joined by one space, each with its own text appearance; a
            // null or blank part is dropped along with the space, and with both missing the
            // caption view is hidden.
            if (hasCaption && hasAuthor) {
                appendWithSpan(caption, TextAppearanceSpan(context, captionStyleRes))
                append(" ")
                appendWithSpan(author, TextAppearanceSpan(context, creditStyleRes))
            } else if (hasCaption) {
                appendWithSpan(caption, TextAppearanceSpan(context, captionStyleRes))
            } else if (hasAuthor) {
                appendWithSpan(author, TextAppearanceSpan(context, creditStyleRes))
            }
        }
        binding.caption.isVisible = binding.caption.text.isNotBlank()
        val size = images.size
        // Counter is 1-based: position 2 of 5 images reads "3 / 5"; a gallery with a single image
        // hides it.
        binding.pageIndex.text = "${position + 1} / $size"
        binding.pageIndex.isVisible = size > 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the superclass builds the dialog, because the theme is read when
        // the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Pubble_Dialog_ImageGalleryDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    private companion object {
        @StyleRes
        val creditStyleRes = R.style.Pubble_Dialog_ImageGalleryDialog_Text_CreditSpan

        @StyleRes
        val captionStyleRes = R.style.Pubble_Dialog_ImageGalleryDialog_Text_CaptionSpan
    }
}
