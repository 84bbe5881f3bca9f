package repository

/** The stand view model's names for the use cases it is built with. */
typealias CategoryRepository = app.action.NewspaperIssueActions

typealias NewspaperRepository = nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase

typealias DownloadRepository = app.action.GetSessionActions
