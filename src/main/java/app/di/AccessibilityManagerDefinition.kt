/*
 * Provides the system AccessibilityManager as one shared instance; if the service lookup returned
 * null, the cast would throw on first resolution.
 */
package app.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import org.koin.core.module.Module

val AccessibilityManagerDefinition: Module.() -> Unit = {
    single { get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }
}
