/*
 * Provides the key string from TiltViewModel_HiltModules.KeyModule.provide(). The factory carries
 * no state, so create() hands out one shared instance and get() just forwards to provide().
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TiltViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static TiltViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return TiltViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = TiltViewModel_HiltModules.KeyModule.provide();
      // Turns a null module result into a NullPointerException.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * Built once, on first access through create().
       */
      private static final TiltViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TiltViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
