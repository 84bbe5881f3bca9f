/*
 * Names the player model's preparer for use inside this module only.
 */
package playback

internal typealias SessionPlaybackPreparer = player.model.PlaybackPreparer
