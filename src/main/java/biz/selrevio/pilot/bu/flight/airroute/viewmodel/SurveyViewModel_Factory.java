/*
 * Creates SurveyViewModel objects. Four providers are stored at construction, and every get() call
 * draws one value from each, casts it and passes the four values to newInstance, which calls the
 * view model constructor. The argument order here (preferences first, event handle last) differs
 * from FencePolygonViewModel_Factory, so copying call sites between the two would misplace
 * providers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Provider {
   /**
    * Must yield an AppPreferences, whatever its name suggests.
    */
   private final Provider userPreferencesRepositoryProvider;
   private final Provider airRouteRepositoryProvider;
   private final Provider flyControlRepositoryProvider;
   private final Provider eventReportHandleProvider;

   public SurveyViewModel_Factory(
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
    * Because every parameter is a raw Provider, a swapped pair still compiles and fails only as a
    * ClassCastException in get().
    */
   public static SurveyViewModel_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider flyControlRepositoryProvider,
      Provider eventReportHandleProvider
   ) {
      return new SurveyViewModel_Factory(
         userPreferencesRepositoryProvider, airRouteRepositoryProvider, flyControlRepositoryProvider, eventReportHandleProvider
      );
   }

   public static SurveyViewModel newInstance(
      AppPreferences userPreferencesRepository,
      AirRouteRepository airRouteRepository,
      FlyControlRepository flyControlRepository,
      EventReportHandle eventReportHandle
   ) {
      return new SurveyViewModel(userPreferencesRepository, airRouteRepository, flyControlRepository, eventReportHandle);
   }

   @Override
   public SurveyViewModel get() {
      // The providers run in the order written, and each cast fails with ClassCastException if a
      // provider returns an object of another type.
      return newInstance(
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get()
      );
   }
}
