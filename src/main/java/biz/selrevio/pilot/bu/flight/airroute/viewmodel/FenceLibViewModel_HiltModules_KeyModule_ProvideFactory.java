/*
 * Supplies the String key from FenceLibViewModel_HiltModules.KeyModule.provide() through one
 * shared factory object that has no fields; its get() re-runs provide() on each call.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FenceLibViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static FenceLibViewModel_HiltModules_KeyModule_ProvideFactory create() {
      // InstanceHolder is initialized on first access, so every create() call returns the same
      // object.
      return FenceLibViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = FenceLibViewModel_HiltModules.KeyModule.provide();
      // Throws NullPointerException if the module returns null.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   public static final class InstanceHolder {
      private static final FenceLibViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FenceLibViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
