package domain

/** The stand's name for an edition. */
typealias Newspaper = app.article.NewspaperItem

/** Where tapping an edition leads when it cannot be opened: the package type. */
typealias NavigationTarget = app.article.IssuePackageType
