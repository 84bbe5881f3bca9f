package source

/**
 * What the service offers to browse: nothing, it only plays what the app loads.
 */
class MediaItemsSource(private val kind: Int)
