package app.teaser2

/** The unpacked issue as the section sheet's mappers read it: the reader's [newspaper.reader.ReaderData]. */
typealias ReaderData = newspaper.reader.ReaderData
