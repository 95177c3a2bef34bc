/*
 * Supplies the String key from BevelRouteViewModel_HiltModules.KeyModule: get() delegates to the
 * static provide(), which fetches the key and rejects null, and create() returns one shared
 * factory.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BevelRouteViewModel_HiltModules.KeyModule.provide();
    // Null check on the provided key
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM initialises this holder on first use, so the shared factory is built when create() is
   * first called.
   */
  public static final class InstanceHolder {
    private static final BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
