package app.injection2

/** The app's implementation of the reader's API client ([app.core.ApiClient]). */
typealias AppApiClient = app.banners.ReaderApiBackend
