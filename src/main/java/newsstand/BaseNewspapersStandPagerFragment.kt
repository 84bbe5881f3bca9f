package newsstand

/** The stand pager's Hilt base. */
typealias BaseNewspapersStandPagerFragment = app.callbacks.NewspapersStandPagerFragmentBase
