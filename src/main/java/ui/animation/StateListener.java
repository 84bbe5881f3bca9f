/*
 * Callbacks fired at the start and end of a change to a target state.
 */
package ui.animation;

public interface StateListener<S> {
    void onEnd(S toState);

    void onStart(S toState);
}
