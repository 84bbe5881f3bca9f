package app.paging;

import app.injection.AppComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The scoped provider for one AppComponent binding id: its switching provider behind DoubleCheck,
 * so the binding is built once, on the first get().
 */
public final class ProviderFactory {
  public static <T> Provider<T> create(AppComponent component, int id) {
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
  }
}
