/*
 * Base for podcast holders: subclasses must bind a whole component and may override bindPayload
 * for partial updates, which are otherwise ignored.
 */
package app.podcast.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.podcast.component.PodcastComponent
import app.podcast.component.PodcastComponentPayload

abstract class PodcastComponentHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(component: PodcastComponent)

    open fun bindPayload(payload: PodcastComponentPayload) {
        // No-op by default
    }
}
