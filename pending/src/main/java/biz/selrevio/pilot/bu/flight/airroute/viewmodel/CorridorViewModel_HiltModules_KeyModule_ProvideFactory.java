package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import androidx.work.impl.model.f_2;

import t8.a_2;

/**
 * Stateless, so create() always returns the single instance from InstanceHolder, which is built on
 * first access.
 */
public final class CorridorViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static CorridorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CorridorViewModel_HiltModules.KeyModule.provide();
    // Null check on the provided key
    f_2.k(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CorridorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorridorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
