/*
 * Lets the podcast model refer to the player's state type by a local name.
 */
package app.podcast.model

typealias PlaybackState = player.state.PlayerState
