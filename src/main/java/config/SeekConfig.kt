package config

/**
 * How far the player's rewind and fast forward move, in ms.
 */
class SeekConfig(private val kind: Int) {
    val seekBackIncrementMs: Long = 15_000L
    val seekForwardIncrementMs: Long = 30_000L
}
