/*
 * Writes each string it receives through h into the player screen's track list name label, then
 * returns r_2.a.
 */
package app.ui.wiring;

import c7.r_2;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import p7.l_2;
import q7.k_2;
import x7.j_2;

public final class TitleUpdater implements l_2 {
    public final PlayerFragment playerFragment;

    public TitleUpdater(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final Object h(Object obj) {
        j_2<Object>[] properties = PlayerFragment.delegatedProperties;
        PlayerFragment fragment = this.playerFragment;
        k_2.f("this$0", fragment);
        // A non-String argument throws ClassCastException at the cast. Null passes the cast and
        // reaches setText as it is.
        fragment.getBinding().trackListName.setText((String) obj);
        return r_2.a;
    }
}
