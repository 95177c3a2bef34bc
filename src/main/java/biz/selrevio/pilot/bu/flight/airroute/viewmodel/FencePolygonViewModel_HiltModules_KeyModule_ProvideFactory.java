/*
 * Hands out the non-null String from FencePolygonViewModel_HiltModules.KeyModule.provide().
 * create() returns one shared instance, whose get() delegates to provide().
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = FencePolygonViewModel_HiltModules.KeyModule.provide();
      // Dagger's Preconditions check throws NullPointerException on a null key, so callers never
      // receive null.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * The holder loads only when create() first touches it, so INSTANCE is built once, lazily.
       */
      private static final FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
