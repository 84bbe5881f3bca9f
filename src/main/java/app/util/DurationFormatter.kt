package app.util

import android.content.Context
import java.util.concurrent.TimeUnit
import solidam.nedag.R

/** Durations as minutes: the whole length, or what is left of it. */
object DurationFormatter {
    fun formatDuration(millis: Long, context: Context): String =
        context.getString(R.string.duration_total, TimeUnit.MILLISECONDS.toMinutes(millis).toInt())

    fun formatRemaining(millis: Long, context: Context): String =
        context.getString(R.string.duration_left, TimeUnit.MILLISECONDS.toMinutes(millis).toInt())
}
