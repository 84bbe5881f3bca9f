/*
 * Lets player-package code refer to MediaSessionPlayer as SessionPlayer.
 */
package player

typealias SessionPlayer = playback.MediaSessionPlayer
