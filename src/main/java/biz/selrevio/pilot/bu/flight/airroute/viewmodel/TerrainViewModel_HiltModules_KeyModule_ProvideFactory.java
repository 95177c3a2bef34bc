/*
 * Wraps TerrainViewModel_HiltModules.KeyModule.provide() as a String Provider. create() always
 * returns the one instance held by InstanceHolder, and get() recomputes the key on every call.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TerrainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static TerrainViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return TerrainViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = TerrainViewModel_HiltModules.KeyModule.provide();
      // Rejects a null key with NullPointerException before it reaches callers.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      // Nothing is cached; the module is asked each time.
      return provide();
   }

   public static final class InstanceHolder {
      private static final TerrainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerrainViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
