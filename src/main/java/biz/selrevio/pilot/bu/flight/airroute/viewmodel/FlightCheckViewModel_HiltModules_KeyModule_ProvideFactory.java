/*
 * Exposes FlightCheckViewModel_HiltModules.KeyModule.provide() as a Provider of String. The class
 * has no fields, so one shared instance from create() serves all callers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = FlightCheckViewModel_HiltModules.KeyModule.provide();
      // A null key from the module becomes a NullPointerException here instead of reaching the
      // caller.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      // Calls provide() again each time; nothing is cached.
      return provide();
   }

   public static final class InstanceHolder {
      private static final FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
