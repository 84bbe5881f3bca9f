package app.teaser2

/** The side of a spread a page is shown on, as the section sheet names it: the reader's [teaser.Side]. */
typealias PageSide = teaser.Side
