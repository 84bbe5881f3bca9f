package app.core

/** The reader's API client: the app's backend for it, [app.banners.ReaderApiBackend]. */
typealias ApiClient = app.banners.ReaderApiBackend
