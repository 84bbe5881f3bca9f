package app.injection2

/** The reader's repository of downloadable newspaper issues, under the name `adview/LazyInitializer.kt` asks Koin for. */
typealias DownloadableNewspaperRepository = newspaper.repository.NewspaperRepository
