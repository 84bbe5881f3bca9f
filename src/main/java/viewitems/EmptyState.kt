package viewitems

/** The podcast overview's view events before any has happened. */
class EmptyState
