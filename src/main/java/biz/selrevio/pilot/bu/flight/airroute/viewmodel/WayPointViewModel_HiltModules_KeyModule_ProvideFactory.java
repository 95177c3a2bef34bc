/*
 * Returns the String from WayPointViewModel_HiltModules.KeyModule.provide() through one shared
 * factory object. It has no fields, so get() and the static provide() behave the same.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayPointViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static WayPointViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return WayPointViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = WayPointViewModel_HiltModules.KeyModule.provide();
      // A null from the module throws NullPointerException here.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * InstanceHolder is loaded when create() first reads it, so INSTANCE is built once.
       */
      private static final WayPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WayPointViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
