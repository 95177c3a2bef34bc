package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import t8.a_2;

/**
 * Nothing is resolved at construction. Each get() fetches all four dependencies afresh and returns
 * a new SurveyViewModel.
 */
public final class SurveyViewModel_Factory implements a_2 {
   private final a_2 userPreferencesRepositoryProvider;
   private final a_2 airRouteRepositoryProvider;
   private final a_2 flyControlRepositoryProvider;
   private final a_2 eventReportHandleProvider;

   public SurveyViewModel_Factory(
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 flyControlRepositoryProvider,
      a_2 eventReportHandleProvider
   ) {
      this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
      this.airRouteRepositoryProvider = airRouteRepositoryProvider;
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.eventReportHandleProvider = eventReportHandleProvider;
   }

   /**
    * The preferences provider comes first here, unlike FencePolygonViewModel_Factory, so argument
    * lists cannot be copied between factories. Since every parameter is an a_2, a wrong order
    * compiles.
    */
   public static SurveyViewModel_Factory create(
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 flyControlRepositoryProvider,
      a_2 eventReportHandleProvider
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

   /**
    * Each cast matches the parameter at the same position in newInstance. A mismatched provider
    * fails here with ClassCastException.
    */
   @Override
   public SurveyViewModel get() {
      return newInstance(
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get()
      );
   }
}
