package player.core

/**
 * A [Player] whose media plays in the playback service.
 */
interface StreamPlayer : Player
