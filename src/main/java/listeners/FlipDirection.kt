package listeners

/** The reader's page-flip buttons to show. */
enum class FlipDirection { NEXT, PREVIOUS, BOTH, NONE }
