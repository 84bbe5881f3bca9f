package app.time

import android.content.Context
import java.util.concurrent.TimeUnit
import solidam.nedag.R

/** The whole length of an episode, in minutes (at least one). */
fun Long.formatAsTotalLength(context: Context): String =
    context.getString(R.string.duration_total, TimeUnit.MILLISECONDS.toMinutes(this).coerceAtLeast(1L))

/** What is left of an episode, in minutes (at least one). */
fun Long.formatAsTimeLeft(context: Context): String =
    context.getString(R.string.duration_left, TimeUnit.MILLISECONDS.toMinutes(this).coerceAtLeast(1L))
