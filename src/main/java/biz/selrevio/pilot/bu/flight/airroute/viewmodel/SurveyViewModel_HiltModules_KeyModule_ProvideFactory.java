/*
 * Supplies the String key from SurveyViewModel_HiltModules.KeyModule.provide() through a single
 * shared factory that has no fields; get() and the static provide() give the same result.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static SurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return SurveyViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = SurveyViewModel_HiltModules.KeyModule.provide();
      // Throws NullPointerException if the module returns null.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   public static final class InstanceHolder {
      /**
       * Created once, when create() first uses InstanceHolder.
       */
      private static final SurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
