/*
 * Declares SectionViewModel, whose Teaser comes from the caller as its only parameter, while the
 * repository, accessibility status and list transform come from Koin.
 */
package app.di

import app.articles.ui.SectionViewModel
import app.teaser2.Teaser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val SectionViewModelDefinition: Module.() -> Unit = {
    viewModel { (section: Teaser) ->
        SectionViewModel(
            newspaperRepository = get(),
            accessibilityStatus = get(),
            section = section,
            listTransform = get(),
        )
    }
}
