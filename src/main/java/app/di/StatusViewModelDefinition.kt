/*
 * Declares RenderModePickerViewModel, which takes no caller parameters and uses only the shared
 * repository.
 */
package app.di

import rendermode.RenderModePickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val StatusViewModelDefinition: Module.() -> Unit = {
    viewModel { RenderModePickerViewModel(newspaperRepository = get()) }
}
