package newspaper.reader

/** A section of an issue, as its pages and articles name it. */
data class Section(val name: String)
