package viewitems

/**
 * One row of a paged podcast list: an episode, or whatever else a podcast page shows.
 */
interface ViewItem
