/*
 * Registers one AccessibilityManagerStatus built from the system AccessibilityManager, and exposes
 * that same instance again under the AccessibilityStatus interface.
 */
package app.di

import android.view.accessibility.AccessibilityManager
import newspaper.repository.AccessibilityManagerStatus
import newspaper.repository.AccessibilityStatus
import org.koin.core.module.Module

val AccessibilityDefinition: Module.() -> Unit = {
    single { AccessibilityManagerStatus(get<AccessibilityManager>()) }
    single<AccessibilityStatus> { get<AccessibilityManagerStatus>() }
}
