package app.articles

/** Part of the reader's setup that AppComponent hands to the NewspaperPageFetcher; it holds no state. */
class ArticleLayoutConfig
