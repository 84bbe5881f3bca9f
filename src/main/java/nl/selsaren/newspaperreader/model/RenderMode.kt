package nl.selsaren.newspaperreader.model

/** How the reader shows an issue: its printed pages, or its articles as a feed. */
enum class RenderMode {
    Paper,
    Feed,
}
