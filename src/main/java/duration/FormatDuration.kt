/*
 * Formats a duration in milliseconds by passing it straight to DurationFormatter.
 */
package duration

import android.content.Context
import app.util.DurationFormatter

fun formatDuration(millis: Long, context: Context): String = DurationFormatter.formatDuration(millis, context)
