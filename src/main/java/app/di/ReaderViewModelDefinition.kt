/*
 * Declares ReaderViewModel, built from caller parameters plus the shared repository, events
 * tracker, accessibility repository and date formatter.
 */
package app.di

import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val ReaderViewModelDefinition: Module.() -> Unit = {
    viewModel { (issueId: String, fullscreen: Boolean) ->
        ReaderViewModel(
            issueId = issueId,
            newspaperRepository = get(),
            readerEventsTracker = get(),
            fullscreenAllowed = fullscreen,
            accessibilityRepository = get(),
            displayDateFormatter = get(),
        )
    }
}
