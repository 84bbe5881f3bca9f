package newsstand

/** The stand's span lookup: the one the downloads overview uses too. */
typealias NewspaperSpanSizeLookup = app.callbacks.SpanSizeLookup
