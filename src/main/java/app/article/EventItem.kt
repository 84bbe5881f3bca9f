package app.article

/** An event the article web page sent over the JS bridge, queued or cached by id. */
interface EventItem
