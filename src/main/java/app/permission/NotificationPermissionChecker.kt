/*
 * Reports whether POST_NOTIFICATIONS is currently denied for the given context, using
 * ContextCompat's permission check.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class NotificationPermissionChecker(val context: Context) : FileCache {
    override fun isDenied(): Boolean = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED
}
