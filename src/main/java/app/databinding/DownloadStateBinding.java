/*
 * Binds the four views of an edition card's download-state corner. bind looks each one up by id
 * below the given root and builds the binding only when all four are found. The root is kept as a
 * plain View, so any layout type can host them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/** The download-state corner of an edition card, looked up in the card's own root. */
public final class DownloadStateBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout stateAnchor;
    public final ImageView stateDownload;
    public final TextView stateDownloading;
    public final ProgressBar stateDownloadingProgress;

    public DownloadStateBinding(View rootView, FrameLayout stateAnchor, ImageView stateDownload, TextView stateDownloading, ProgressBar stateDownloadingProgress) {
        this.rootView = rootView;
        this.stateAnchor = stateAnchor;
        this.stateDownload = stateDownload;
        this.stateDownloading = stateDownloading;
        this.stateDownloadingProgress = stateDownloadingProgress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DownloadStateBinding bind(View rootView) {
        // id always holds the id looked up last, so the exception names the first missing view.
        int id = R.id.state_anchor;
        // Example: if state_anchor and state_download are found but state_downloading is not, the
        // nested checks stop there and the error names state_downloading.
        FrameLayout stateAnchor = ViewBindings.findChildViewById(rootView, id);
        if (stateAnchor != null) {
            id = R.id.state_download;
            ImageView stateDownload = ViewBindings.findChildViewById(rootView, id);
            if (stateDownload != null) {
                id = R.id.state_downloading;
                TextView stateDownloading = ViewBindings.findChildViewById(rootView, id);
                if (stateDownloading != null) {
                    id = R.id.state_downloading_progress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        return new DownloadStateBinding(rootView, stateAnchor, stateDownload, stateDownloading, progress);
                    }
                }
            }
        }
        // No binding is returned while a view is missing; the lookup order decides which id is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
