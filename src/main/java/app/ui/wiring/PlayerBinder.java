/*
 * Declares one hook, bindPlayer, which receives the PlayerFragment to bind.
 */
package app.ui.wiring;

import nl.selsaren.pubble.player.ui.PlayerFragment;

public interface PlayerBinder {
    void bindPlayer(PlayerFragment playerFragment);
}
