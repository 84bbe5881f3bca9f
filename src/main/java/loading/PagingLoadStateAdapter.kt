/*
 * Supplies a paged list's footer row, built in code rather than inflated from a layout. The
 * LoadStateAdapter base shows the row only while the next page is loading or has failed, and
 * binding picks which of the two views is visible.
 */
package loading

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import solidam.nedag.R

/**
 * Footer of a paged list: a spinner while the next page loads, a retry button when it failed.
 */
class PagingLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<PagingLoadStateAdapter.Holder>() {

    class Holder(
        val container: FrameLayout,
        val progress: ProgressBar,
        val retryButton: Button,
    ) : RecyclerView.ViewHolder(container)

    /**
     * Both views sit centred in one full-width frame. The retry button gets its own copy of the
     * centre parameters, so the two views do not share one LayoutParams object.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val context = parent.context
        val progress = ProgressBar(context)
        val retryButton = Button(context).apply { setText(R.string.button_retry) }
        val container = FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            addView(progress, center)
            addView(retryButton, FrameLayout.LayoutParams(center))
        }
        return Holder(container, progress, retryButton)
    }

    /**
     * Each bind sets both views' visibility, so a recycled holder does not keep the other state's
     * view. The click listener calls the retry function given to the constructor.
     */
    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.progress.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
        holder.retryButton.setOnClickListener { retry() }
    }
}
