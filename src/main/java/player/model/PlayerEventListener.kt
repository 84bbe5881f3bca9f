/*
 * Marks PlayerObserver implementations so that AudioSessionPlayer.addListener accepts them.
 */
package player.model

import player.core.PlayerObserver

interface PlayerEventListener : PlayerObserver
