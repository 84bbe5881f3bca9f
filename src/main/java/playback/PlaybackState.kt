/*
 * Gives player.state.PlayerState the name PlaybackState in the playback package.
 */
package playback

typealias PlaybackState = player.state.PlayerState
