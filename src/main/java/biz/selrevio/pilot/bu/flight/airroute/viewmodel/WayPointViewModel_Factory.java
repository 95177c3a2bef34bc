/*
 * Creates WayPointViewModel objects from three providers; it is the only factory here without a
 * FlyControlRepository. Each get() asks every provider for one value, casts it and passes the
 * preferences, route repository and event handle to newInstance. This class keeps nothing between
 * calls, so whether those objects are shared between view models depends on the providers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class WayPointViewModel_Factory implements Provider {
   private final Provider userPreferencesRepositoryProvider;
   private final Provider airRouteRepositoryProvider;
   private final Provider eventReportHandleProvider;

   public WayPointViewModel_Factory(
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider eventReportHandleProvider
   ) {
      this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
      this.airRouteRepositoryProvider = airRouteRepositoryProvider;
      this.eventReportHandleProvider = eventReportHandleProvider;
   }

   /**
    * Three raw Provider parameters mean a swapped argument still compiles; the error appears as a
    * ClassCastException in get().
    */
   public static WayPointViewModel_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider eventReportHandleProvider
   ) {
      return new WayPointViewModel_Factory(
         userPreferencesRepositoryProvider, airRouteRepositoryProvider, eventReportHandleProvider
      );
   }

   public static WayPointViewModel newInstance(
      AppPreferences userPreferencesRepository,
      AirRouteRepository airRouteRepository,
      EventReportHandle eventReportHandle
   ) {
      return new WayPointViewModel(userPreferencesRepository, airRouteRepository, eventReportHandle);
   }

   @Override
   public WayPointViewModel get() {
      // Arguments are resolved left to right, and each cast fails if its provider returns another
      // type.
      return newInstance(
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get()
      );
   }
}
