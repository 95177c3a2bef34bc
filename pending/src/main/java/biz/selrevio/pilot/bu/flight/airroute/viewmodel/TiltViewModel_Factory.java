package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import t8.a_2;

/**
 * Nothing is resolved in the constructor. Every get() fetches the four dependencies anew and
 * returns a new TiltViewModel.
 */
public final class TiltViewModel_Factory implements a_2 {
   private final a_2 userPreferencesRepositoryProvider;
   private final a_2 airRouteRepositoryProvider;
   private final a_2 flyControlRepositoryProvider;
   private final a_2 eventReportHandleProvider;

   public TiltViewModel_Factory(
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
    * The preferences provider is first here, unlike FencePolygonViewModel_Factory. All parameters
    * are a_2, so a wrong order compiles and surfaces as a ClassCastException in get().
    */
   public static TiltViewModel_Factory create(
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 flyControlRepositoryProvider,
      a_2 eventReportHandleProvider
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

   /**
    * The casts line up position by position with newInstance, and a provider of another type
    * throws before construction.
    */
   @Override
   public TiltViewModel get() {
      return newInstance(
         (AppPreferences)this.userPreferencesRepositoryProvider.get(),
         (AirRouteRepository)this.airRouteRepositoryProvider.get(),
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (EventReportHandle)this.eventReportHandleProvider.get()
      );
   }
}
