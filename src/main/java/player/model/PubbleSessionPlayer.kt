/*
 * Lets player.model code use MediaSessionPlayer under the name PubbleSessionPlayer.
 */
package player.model

typealias PubbleSessionPlayer = playback.MediaSessionPlayer
