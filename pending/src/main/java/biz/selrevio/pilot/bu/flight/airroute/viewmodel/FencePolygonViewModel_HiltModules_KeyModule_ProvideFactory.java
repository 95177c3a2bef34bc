package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import androidx.work.impl.model.f_2;

import t8.a_2;

/**
 * One stateless instance is shared, and get() and provide() always yield the same key.
 */
public final class FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
   public static FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = FencePolygonViewModel_HiltModules.KeyModule.provide();
      f_2.k(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   /**
    * The holder class is initialised on the first create() call, so INSTANCE is created once and
    * only when first needed.
    */
   public static final class InstanceHolder {
      private static final FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
