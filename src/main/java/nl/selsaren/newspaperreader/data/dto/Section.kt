package nl.selsaren.newspaperreader.data.dto

/** A section of an issue, as the section sheet's mappers name it: the reader's [newspaper.reader.Section]. */
typealias Section = newspaper.reader.Section
