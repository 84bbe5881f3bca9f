/*
 * Adapts the platform AccessibilityManager to AccessibilityStatus, reading its enabled flag fresh
 * on every call.
 */
package newspaper.repository

import android.view.accessibility.AccessibilityManager

class AccessibilityManagerStatus(private val manager: AccessibilityManager) :
    AccessibilityStatus {
    override fun isEnabled(): Boolean = manager.isEnabled
}
