package app.modules;

/**
 * Module instance handed to the AppComponent constructor by BaseApplication. It holds no state.
 */
public final class FeatureModule {
}
