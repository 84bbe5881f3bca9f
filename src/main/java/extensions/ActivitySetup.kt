package extensions

import android.app.Activity
import screensetup.setUpActivity

/** The stand's screen setup: phones held in portrait, tablets free (as [setUpActivity]). */
fun Activity.enableLocationSharingBanner() = setUpActivity(this)
