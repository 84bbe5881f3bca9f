package orientation

import android.content.pm.ActivityInfo

object ScreenOrientations {
    /** Requested orientations that already let a phone turn with the user. */
    val unlockedOrientations = setOf(
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR,
        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
        ActivityInfo.SCREEN_ORIENTATION_USER,
        ActivityInfo.SCREEN_ORIENTATION_FULL_USER,
    )
}
