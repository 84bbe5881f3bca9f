/*
 * RecyclerView holder that only exposes its binding and has no binding logic.
 */
package app.podcast.ui

import androidx.recyclerview.widget.RecyclerView
import solidam.nedag.databinding.PodcastBinding2

class PlaceholderHolder(val binding: PodcastBinding2)  : RecyclerView.ViewHolder(binding.root)
