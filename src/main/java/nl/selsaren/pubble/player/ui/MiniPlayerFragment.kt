/*
 * Shows a compact player bar driven by the activity-scoped PlayerViewModel. Taps on the bar and
 * its buttons call the view model, and LiveData observers copy title, subtitle, play and loading
 * state, progress, album art and errors into the views.
 */
package nl.selsaren.pubble.player.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import app.image.loadImage
import event.observeEvent
import nl.selsaren.pubble.player.databinding.FragmentMiniPlayerBinding
import solidam.nedag.R

@AndroidEntryPoint
class MiniPlayerFragment : Fragment(R.layout.fragment_mini_player) {

    /**
     * Scoped to the activity, so PlayerFragment gets this same instance and both screens show one
     * playback state.
     */
    private val viewModel: PlayerViewModel by activityViewModels()

    private val binding by viewBinding(this) { FragmentMiniPlayerBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A tap on the mini player opens the full player.
        view.setOnClickListener { viewModel.setFullPlayerOpen(true) }
        with(binding) {
            leftButton.setOnClickListener { viewModel.skipBack() }
            playPauseButton.setOnClickListener { viewModel.playPause() }
            rightButton.setOnClickListener { viewModel.skipForward() }
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // write to a binding whose view is gone.
        viewModel.mediaTitle.observe(viewLifecycleOwner) { binding.siteTitle.text = it }
        viewModel.mediaSubtitle.observe(viewLifecycleOwner) { binding.trackTitle.text = it }
        viewModel.isPlaying.observe(viewLifecycleOwner) { isPlaying ->
            binding.playPauseButton.isSelected = isPlaying
        }
        // Disabling the button while loading keeps play/pause from being tapped before the media
        // is ready.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.playPauseButton.isEnabled = !isLoading
        }
        // toInt drops any fraction, so 42.9 shows as 42.
        viewModel.mediaProgressPercentage.observe(viewLifecycleOwner) { binding.progressBar.progress = it.toInt() }
        viewModel.mediaAlbumArtUri.observe(viewLifecycleOwner) { binding.image.loadImage(it) }
        // Each error is shown as a short toast with the error's toString text.
        viewModel.playbackError.observeEvent(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
