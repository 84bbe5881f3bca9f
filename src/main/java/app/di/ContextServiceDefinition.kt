/*
 * Caches, as a Koin singleton, whatever ContextHolder.getInstance returns for the bound Context.
 */
package app.di

import android.content.Context
import org.koin.core.module.Module
import service.ContextHolder

val ContextServiceDefinition: Module.() -> Unit = {
    single { ContextHolder.getInstance(get<Context>()) }
}
