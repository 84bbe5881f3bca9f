package app.di

import feedlayout.ItemDecorationProvider
import feedlayout.LayoutManagerProvider
import feedlayout.SnapHelperProvider
import org.koin.core.module.Module
import webview.RecyclableWebViewProvider

/** The parts the reader screen injects to lay out its feed and pages. */
val ReaderViewsDefinition: Module.() -> Unit = {
    factory { LayoutManagerProvider() }
    factory { ItemDecorationProvider() }
    factory { SnapHelperProvider() }
    single { RecyclableWebViewProvider() }
}
