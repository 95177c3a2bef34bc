/*
 * Builds FlightCheckViewModel objects from five providers. Each get() call resolves every provider
 * once, in field order, casts the values to FlyControlRepository, RcuRepository,
 * GetAltitudeByLatLngUseCase, AppPreferences and Context, and hands them to newInstance. The
 * factory stores nothing but the providers, so each call yields a new view model, while any
 * sharing of its dependencies is up to the providers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.bu.flight.airroute.usecase.GetAltitudeByLatLngUseCase;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import javax.inject.Provider;

public final class FlightCheckViewModel_Factory implements Provider {
   private final Provider flyControlRepositoryProvider;
   private final Provider rcuRepositoryProvider;
   private final Provider getAltitudeByLatLngUseCaseProvider;
   private final Provider userPreferencesRepositoryProvider;
   /**
    * Supplies the Context argument; whatever object it returns must be a Context, or the cast in
    * get() fails.
    */
   private final Provider applicationProvider;

   public FlightCheckViewModel_Factory(
      Provider flyControlRepositoryProvider,
      Provider rcuRepositoryProvider,
      Provider getAltitudeByLatLngUseCaseProvider,
      Provider userPreferencesRepositoryProvider,
      Provider applicationProvider
   ) {
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.rcuRepositoryProvider = rcuRepositoryProvider;
      this.getAltitudeByLatLngUseCaseProvider = getAltitudeByLatLngUseCaseProvider;
      this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
      this.applicationProvider = applicationProvider;
   }

   /**
    * All five parameters have the raw Provider type, so the compiler cannot catch a swapped
    * argument; the mistake shows only as a ClassCastException when get() runs.
    */
   public static FlightCheckViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider rcuRepositoryProvider,
      Provider getAltitudeByLatLngUseCaseProvider,
      Provider userPreferencesRepositoryProvider,
      Provider applicationProvider
   ) {
      return new FlightCheckViewModel_Factory(
         flyControlRepositoryProvider,
         rcuRepositoryProvider,
         getAltitudeByLatLngUseCaseProvider,
         userPreferencesRepositoryProvider,
         applicationProvider
      );
   }

   /**
    * Lets callers that already hold all five dependencies build the view model without any
    * providers.
    */
   public static FlightCheckViewModel newInstance(
      FlyControlRepository flyControlRepository,
      RcuRepository rcuRepository,
      GetAltitudeByLatLngUseCase getAltitudeByLatLngUseCase,
      AppPreferences userPreferencesRepository,
      Context application
   ) {
      return new FlightCheckViewModel(
         flyControlRepository,
         rcuRepository,
         getAltitudeByLatLngUseCase,
         userPreferencesRepository,
         application
      );
   }

   @Override
   public FlightCheckViewModel get() {
      // Provider calls happen left to right, so a provider that throws stops the build before
      // later providers are consulted.
      return newInstance(
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (RcuRepository)this.rcuRepositoryProvider.get(),
         (GetAltitudeByLatLngUseCase)this.getAltitudeByLatLngUseCaseProvider.get(),
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (Context)this.applicationProvider.get()
      );
   }
}
