/*
 * Builds FencePolygonViewModel objects. The factory keeps four providers, and each get() call
 * takes one value from every provider, casts it to the constructor's parameter type and passes the
 * values to newInstance. This class caches nothing, so whether the repositories, event handle and
 * preferences are shared between view models depends on the providers passed in.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class FencePolygonViewModel_Factory implements Provider {
   private final Provider flyControlRepositoryProvider;
   private final Provider airRouteRepositoryProvider;
   private final Provider eventReportHandleProvider;
   private final Provider userPreferencesRepositoryProvider;

   public FencePolygonViewModel_Factory(
      Provider flyControlRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider eventReportHandleProvider,
      Provider userPreferencesRepositoryProvider
   ) {
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.airRouteRepositoryProvider = airRouteRepositoryProvider;
      this.eventReportHandleProvider = eventReportHandleProvider;
      this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
   }

   /**
    * Same as the constructor. The argument order must match the fields, because all four
    * parameters share the raw Provider type, so a swap would compile but fail in get().
    */
   public static FencePolygonViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider eventReportHandleProvider,
      Provider userPreferencesRepositoryProvider
   ) {
      return new FencePolygonViewModel_Factory(
         flyControlRepositoryProvider,
         airRouteRepositoryProvider,
         eventReportHandleProvider,
         userPreferencesRepositoryProvider
      );
   }

   public static FencePolygonViewModel newInstance(
      FlyControlRepository flyControlRepository,
      AirRouteRepository airRouteRepository,
      EventReportHandle eventReportHandle,
      AppPreferences userPreferencesRepository
   ) {
      return new FencePolygonViewModel(
         flyControlRepository,
         airRouteRepository,
         eventReportHandle,
         userPreferencesRepository
      );
   }

   @Override
   public FencePolygonViewModel get() {
      // Each cast throws ClassCastException if a provider yields the wrong type, for example if
      // userPreferencesRepositoryProvider returns something other than AppPreferences.
      return newInstance(
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get(),
         (AppPreferences)this.userPreferencesRepositoryProvider.get()
      );
   }
}
