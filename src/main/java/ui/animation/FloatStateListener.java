/*
 * Callback receiving a source, a float property value and a visibility-animation flag.
 */
package ui.animation;

public interface FloatStateListener<S> {
    void onUpdate(S source, float viewProperty, boolean isVisibilityAnimation);
}
