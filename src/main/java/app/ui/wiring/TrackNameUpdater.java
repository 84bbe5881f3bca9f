/*
 * Shows each track name it receives through h in the player's track name label by handing the
 * label and text to TextMarquee.setupMarquee, then returns r_2.a.
 */
package app.ui.wiring;

import android.widget.TextView;

import app.ui.viewutil.TextMarquee;
import c7.r_2;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import p7.l_2;
import q7.k_2;
import x7.j_2;

public final class TrackNameUpdater implements l_2 {
    public final PlayerFragment playerFragment;

    public TrackNameUpdater(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final Object h(Object obj) {
        String str = (String) obj;
        j_2<Object>[] properties = PlayerFragment.delegatedProperties;
        PlayerFragment fragment = this.playerFragment;
        k_2.f("this$0", fragment);
        TextView textView = fragment.getBinding().trackName;
        k_2.e("trackName", textView);
        // Null is replaced by an empty string, so setupMarquee never receives null here, unlike
        // the track list label in TitleUpdater.
        if (str == null) {
            str = "";
        }
        TextMarquee.setupMarquee(textView, str);
        return r_2.a;
    }
}
