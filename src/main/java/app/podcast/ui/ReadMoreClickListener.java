/*
 * Toggles a podcast description between a collapsed line limit and no limit, updating the
 * read-more button's text and arrow icon to match. The description's current max-lines value is
 * the only state, so each click flips whichever state it finds.
 */
package app.podcast.ui;

import android.view.View;
import android.widget.TextView;

import tuple.ValueTriple;

import databinding.PodcastDetailsBinding;

import solidam.nedag.R;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final PodcastDetailsBinding binding;
    public final int collapsedLines;
    public final String readLessText;
    public final String readMoreText;

    public ReadMoreClickListener(PodcastDetailsBinding podcastBinding, int collapsedLines, String readLessText, String readMoreText) {
        this.binding = podcastBinding;
        this.collapsedLines = collapsedLines;
        this.readLessText = readLessText;
        this.readMoreText = readMoreText;
    }

    @Override
    public final void onClick(View view) {
        PodcastDetailsBinding podcastBinding = this.binding;
        String readLess = this.readLessText;
        String readMore = this.readMoreText;
        TextView descriptionView = podcastBinding.description;
        int lines = descriptionView.getMaxLines();
        int collapsedLines = this.collapsedLines;
        ValueTriple readMoreToggleState;
        // Collapsed is recognised only by an exact match; e.g. with collapsedLines 3, maxLines 3
        // expands to Integer.MAX_VALUE, and the next click, seeing MAX_VALUE, collapses back to 3.
        if (lines == collapsedLines) {
            readMoreToggleState = new ValueTriple(Integer.MAX_VALUE, readLess, R.drawable.arrow_up_tiny);
        } else {
            readMoreToggleState = new ValueTriple(collapsedLines, readMore, R.drawable.arrow_down_tiny);
        }
        int finalMaxLines = ((Number) readMoreToggleState.first).intValue();
        final String finalText = (String) readMoreToggleState.second;
        int indicatorResource = ((Number) readMoreToggleState.third).intValue();
        descriptionView.setMaxLines(finalMaxLines);
        TextView readMoreButton = (TextView) podcastBinding.readMoreButton;
        readMoreButton.setText(finalText);
        // The arrow goes in the right slot; the zeros leave the left, top and bottom slots empty.
        readMoreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatorResource, 0);
    }
}
