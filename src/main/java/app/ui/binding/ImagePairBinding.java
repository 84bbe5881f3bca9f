/*
 * Holds two ImageViews with imageA as the root; ArticleCardBinding.bind passes the same premium
 * icon view for both, so the two fields can refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final ImageView imageA;
    public final ImageView imageB;

    public ImagePairBinding(ImageView imageA, ImageView imageB) {
        this.imageA = imageA;
        this.imageB = imageB;
    }

    @Override
    public final View getRoot() {
        return this.imageA;
    }
}
