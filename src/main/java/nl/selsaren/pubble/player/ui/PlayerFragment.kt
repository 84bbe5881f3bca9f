/*
 * Shows the full-screen player, which shares PlayerViewModel with the mini player through the
 * activity. When its view is created, it saves the current bottom navigation mode and hides the
 * bottom nav. When the view is destroyed, it puts the saved mode back. In between, it binds the
 * view model's LiveData to the views, forwards button taps and slider seeks, and turns toolbar
 * navigation and back presses into closing the full player.
 */
package nl.selsaren.pubble.player.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import helpers.PlayerValuesHelper
import app.image.loadImage
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.player.databinding.FragmentPlayerBinding
import solidam.nedag.R

@AndroidEntryPoint
class PlayerFragment : Fragment(R.layout.fragment_player) {

    @Inject
    lateinit var playerHelper: PlayerValuesHelper
    private val binding by viewBinding(this) { FragmentPlayerBinding.bind(requireView()) }
    val viewModel: PlayerViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /** The bottom menu of the screen the player was opened from, which it gets back when the player leaves. */
    private var openedFromMode: BottomNavMode? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be read before the next line overwrites it. Otherwise the saved mode would be
        // NoBottomNavView and the menu would not come back.
        openedFromMode = mainViewModel.bottomNavMode.value
        mainViewModel.bottomNavMode.setValue(BottomNavMode.NoBottomNavView)

        val model = viewModel
        // observeState runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { model.observeState(this@PlayerFragment) }
        model.mediaTitle.observe(viewLifecycleOwner) { binding.trackName.text = it }
        model.mediaSubtitle.observe(viewLifecycleOwner) { binding.title.text = it }
        model.isPlaying.observe(viewLifecycleOwner) { isPlaying -> binding.play.isSelected = isPlaying }
        model.isLoading.observe(viewLifecycleOwner) { isLoading -> binding.play.isEnabled = !isLoading }
        // Playback updates set the slider value from code, so they arrive with fromUser false.
        model.mediaProgressPercentage.observe(viewLifecycleOwner) { binding.playbackProgress.value = it.toFloat() }
        // Method references pass each emitted value straight to loadImage and setText.
        model.mediaAlbumArtUri.observe(viewLifecycleOwner, binding.image::loadImage)
        model.mediaDuration.observe(viewLifecycleOwner, binding.totalTimeString::setText)
        model.mediaProgress.observe(viewLifecycleOwner, binding.currentTimeString::setText)

        binding.skipBackButton.setOnClickListener { viewModel.skipBack() }
        binding.play.setOnClickListener { viewModel.playPause() }
        binding.skipForwardButton.setOnClickListener { viewModel.skipForward() }

        binding.playbackProgress.apply {
            // A drag runs in three steps: onSeekStarted when the touch begins, onSeekChanged for
            // each user move, and seekTo with the final value when the touch ends.
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    viewModel.onSeekStarted()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.seekTo(slider.value)
                }
            })
            // The fromUser check filters out the updates from the progress observer, so only real
            // drags reach onSeekChanged.
            addOnChangeListener { _, value, fromUser ->
                if (fromUser) viewModel.onSeekChanged(value)
            }
        }

        // The toolbar and the back button both hide the full player: MainActivity pops this
        // fragment.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.setFullPlayerOpen(false)
        }

        // Tying the callback to viewLifecycleOwner removes it with the view, so later back presses
        // are handled elsewhere.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.setFullPlayerOpen(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is null when bottomNavMode had no value at view creation. In that case the mode
        // stays NoBottomNavView.
        openedFromMode?.let { mainViewModel.bottomNavMode.value = it }
    }
}
