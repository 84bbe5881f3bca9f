package player.state

/**
 * The player's state as the screens show it.
 */
enum class PlayerState {
    NONE,
    LOADING,
    PLAYING,
    READY,
    STOPPED,
}
