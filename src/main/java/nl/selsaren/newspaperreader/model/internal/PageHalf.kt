package nl.selsaren.newspaperreader.model.internal

/** The half of a page that has the reader's focus. */
enum class PageHalf {
    Left,
    Right,
}
