package app.newspapers.downloads

/** The downloads overview's name for the selection-count flow. */
typealias SelectionFlow = SizeMappingFlow
