package q

import android.widget.ImageView

/** The cover's image view (CoverImageViewFactory), under its decompiled name. */
typealias p_2 = ImageView
