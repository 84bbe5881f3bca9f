package app.teaser2

/** An item of the unpacked issue as the section sheet's mappers read it: one of its pages. */
typealias ReaderItem = teaser.PageState
