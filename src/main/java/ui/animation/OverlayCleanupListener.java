/*
 * When an animation ends, removes each drawable in the host view's overlay drawable list from that
 * view's overlay.
 */
package ui.animation;

import overlay.OverlayHolder;
import overlay.ViewOverlayUtils;

import drawable.OverlayDrawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewOverlay;

import java.util.ArrayList;

public final class OverlayCleanupListener extends AnimatorListenerAdapter {
    public final HostView host;

    public OverlayCleanupListener(HostView hostView) {
        this.host = hostView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        HostView host = this.host;
        OverlayHolder overlay = ViewOverlayUtils.getOverlay(host);
        ArrayList<OverlayDrawable> overlays = host.overlayDrawables;
        // The holder's viewOverlay field is cast to ViewOverlay, so the holder must carry a
        // platform ViewOverlay for removal to work.
        for (OverlayDrawable drawable : overlays) {
            ((ViewOverlay) overlay.viewOverlay).remove(drawable);
        }
    }
}
