package nl.selsaren.pubble.core_ui.component.model

/** The player's state as an episode shows it. */
typealias MediaPlaybackState = player.state.PlayerState
