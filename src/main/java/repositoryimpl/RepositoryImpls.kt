package repositoryimpl

/** The stand view model's names for the use cases ViewModelProviders builds it with. */
typealias CategoryContentRepository = app.usecase.NewspaperIssuesUseCase

typealias CategoryRepositoryImpl = app.usecase.NewspapersRepository

typealias NewspaperRepositoryImpl = app.usecase.PersistMeteringPreference

typealias DownloadRepositoryImpl = app.usecase.GetSessionUseCase
