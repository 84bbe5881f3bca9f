/*
 * Moves the player's playback slider to each Integer value it receives through h, then returns
 * r_2.a.
 */
package app.ui.wiring;

import c7.r_2;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import p7.l_2;
import q7.k_2;
import x7.j_2;
import playerbinding.PlayerBinding;

public final class ProgressUpdater implements l_2 {
    public final PlayerFragment playerFragment;

    public ProgressUpdater(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final Object h(Object obj) {
        Integer progress = (Integer) obj;
        j_2<Object>[] properties = PlayerFragment.delegatedProperties;
        PlayerFragment fragment = this.playerFragment;
        k_2.f("this$0", fragment);
        PlayerBinding binding = fragment.getBinding();
        // The Integer is unboxed and widened to float because the Slider takes float values. A
        // null value throws here, and this code passes values through without clamping them.
        binding.playbackProgress.setValue((float) progress.intValue());
        return r_2.a;
    }
}
