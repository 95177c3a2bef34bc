package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import androidx.work.impl.model.f_2;

import t8.a_2;

/**
 * One stateless instance is shared, and get() and provide() return the same key from KeyModule.
 */
public final class TiltViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
   public static TiltViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return TiltViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = TiltViewModel_HiltModules.KeyModule.provide();
      f_2.k(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   /**
    * The holder class is initialised on the first create() call, giving exactly one INSTANCE.
    */
   public static final class InstanceHolder {
      private static final TiltViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TiltViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
