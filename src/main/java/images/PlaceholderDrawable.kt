package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import solidam.nedag.R

/** What an image view shows while its image loads. */
fun placeholderDrawable(view: ImageView): Drawable? = ContextCompat.getDrawable(view.context, R.drawable.image_placeholder)
