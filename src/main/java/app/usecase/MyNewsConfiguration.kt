package app.usecase

/** The decompiled name the issue-paging helpers give their owner, the issues use case. */
typealias MyNewsConfiguration = NewspaperIssuesUseCase
