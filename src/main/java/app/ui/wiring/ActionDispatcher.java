/*
 * Calls f on the view model's playerModel2 with the error listener given at construction each time
 * c() runs, and returns r_2.a.
 */
package app.ui.wiring;

import c7.r_2;
import nl.selsaren.pubble.player.ui.PlaybackErrorListener;
import nl.selsaren.pubble.player.ui.PlayerViewModel;
import p7.a_2;

public final class ActionDispatcher implements a_2 {
    public final PlaybackErrorListener callback;
    public final PlayerViewModel viewModel;

    public ActionDispatcher(PlayerViewModel playerViewModel, PlaybackErrorListener playbackErrorListener) {
        this.viewModel = playerViewModel;
        this.callback = playbackErrorListener;
    }

    @Override
    public final Object c() {
        // Both objects come from the constructor and are never reassigned.
        this.viewModel.playerModel2.f(this.callback);
        return r_2.a;
    }
}
