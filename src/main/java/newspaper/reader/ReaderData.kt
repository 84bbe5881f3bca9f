package newspaper.reader

/** The description of an unpacked issue (edition.json): its id, name and page images in order. */
data class ReaderData(val id: String, val name: String, val pages: List<String>)
