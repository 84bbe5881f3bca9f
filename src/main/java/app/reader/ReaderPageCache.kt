package app.reader

/** Part of the reader's setup that AppComponent hands to [NewspaperPageFetcher]; it holds no state. */
class ReaderPageCache
