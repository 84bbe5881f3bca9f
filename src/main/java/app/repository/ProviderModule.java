package app.repository;

/**
 * Module instance handed to the AppComponent constructor by BaseApplication. It holds no state.
 */
public final class ProviderModule {
}
