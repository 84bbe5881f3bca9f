package nl.selsaren.newspaperreader.ui.reader

/** A row of the reader's section list ([SectionTab]) as the section sheet reads it. */
interface ReaderItem {
    val sectionTitle: String

    /** The row a section starts with. */
    interface SectionPage : ReaderItem
}
