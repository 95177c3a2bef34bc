/*
 * Produces TiltViewModel objects. Each get() call asks the four stored providers for one value
 * apiece and casts the values to AppPreferences, AirRouteRepository, FlyControlRepository and
 * EventReportHandle. newInstance then passes them to the view model constructor in that order. The
 * class keeps no view model, so each get() returns a new one.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class TiltViewModel_Factory implements Provider {
   /**
    * Expected to supply an AppPreferences; the cast in get() fails otherwise.
    */
   private final Provider userPreferencesRepositoryProvider;
   private final Provider airRouteRepositoryProvider;
   private final Provider flyControlRepositoryProvider;
   private final Provider eventReportHandleProvider;

   public TiltViewModel_Factory(
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider flyControlRepositoryProvider,
      Provider eventReportHandleProvider
   ) {
      this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
      this.airRouteRepositoryProvider = airRouteRepositoryProvider;
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.eventReportHandleProvider = eventReportHandleProvider;
   }

   /**
    * Takes the same parameters in the same order as the constructor. With raw Provider types, a
    * misordered call compiles and fails only when get() casts.
    */
   public static TiltViewModel_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider flyControlRepositoryProvider,
      Provider eventReportHandleProvider
   ) {
      return new TiltViewModel_Factory(
         userPreferencesRepositoryProvider, airRouteRepositoryProvider, flyControlRepositoryProvider, eventReportHandleProvider
      );
   }

   public static TiltViewModel newInstance(
      AppPreferences userPreferencesRepository,
      AirRouteRepository airRouteRepository,
      FlyControlRepository flyControlRepository,
      EventReportHandle eventReportHandle
   ) {
      return new TiltViewModel(userPreferencesRepository, airRouteRepository, flyControlRepository, eventReportHandle);
   }

   @Override
   public TiltViewModel get() {
      // Casts throw ClassCastException on a mismatched provider, and a provider that throws stops
      // the remaining ones from being called.
      return newInstance(
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get()
      );
   }
}
