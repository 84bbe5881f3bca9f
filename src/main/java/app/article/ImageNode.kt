package app.article

/** One image of a gallery the web page opened. */
data class ImageNode(val id: Int, val title: String?, val description: String?, val url: String)
