/*
 * Declares PageViewModel, whose Teaser the caller must pass as its first parameter; everything
 * else comes from Koin.
 */
package app.di

import android.content.Context
import app.articles.ui.PageViewModel
import app.teaser2.Teaser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val PageViewModelDefinition: Module.() -> Unit = {
    viewModel { (page: Teaser) ->
        PageViewModel(
            newspaperRepository = get(),
            page = page,
            filesDir = get<Context>().filesDir,
            pageListener = get(),
        )
    }
}
