package newspaper.reader

/** An image of an issue's package, with its optional caption file. */
data class ReaderImage(val fileName: String, val captionFileName: String?)
