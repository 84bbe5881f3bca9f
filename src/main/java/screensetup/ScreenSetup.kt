package screensetup

import android.app.Activity
import android.content.pm.ActivityInfo
import solidam.nedag.R

/**
 * Phones are held in portrait; tablets turn freely.
 */
fun setUpActivity(activity: Activity) {
    activity.requestedOrientation = if (activity.resources.getBoolean(R.bool.isTablet)) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
