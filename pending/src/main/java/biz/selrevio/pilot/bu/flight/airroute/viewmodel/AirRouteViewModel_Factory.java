/*
 * Builds AirRouteViewModel objects from eight stored providers. The constructor, or create which
 * wraps it, keeps the providers, and each get() reads one value from every provider, casts it to
 * its dependency type and hands all eight to newInstance, which calls the view model constructor.
 * Providers are queried on every get(), so whether two view models share a repository depends on
 * what each provider returns.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController;
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import t8.a_2;

public final class AirRouteViewModel_Factory implements a_2 {
  private final a_2 flyControlRepositoryProvider;

  private final a_2 rcuRepositoryProvider;

  /**
   * Its value is cast to AppPreferences and goes third into the view model constructor.
   */
  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 airRouteRepositoryProvider;

  private final a_2 terrainRepositoryProvider;

  private final a_2 airRouteTtsControllerProvider;

  private final a_2 airRouteStateMachineProvider;

  private final a_2 eventReportHandleProvider;

  public AirRouteViewModel_Factory(a_2 flyControlRepositoryProvider,
      a_2 rcuRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 terrainRepositoryProvider,
      a_2 airRouteTtsControllerProvider,
      a_2 airRouteStateMachineProvider,
      a_2 eventReportHandleProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
    this.rcuRepositoryProvider = rcuRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
    this.terrainRepositoryProvider = terrainRepositoryProvider;
    this.airRouteTtsControllerProvider = airRouteTtsControllerProvider;
    this.airRouteStateMachineProvider = airRouteStateMachineProvider;
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public AirRouteViewModel get() {
    // Arguments evaluate left to right, so providers are read in constructor order, fly control
    // first and event report last; a provider returning another type makes its cast throw
    // ClassCastException before any view model is built.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (RcuRepository) rcuRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (TerrainRepository) terrainRepositoryProvider.get(), (AirRouteTtsController) airRouteTtsControllerProvider.get(), (AirRouteStateMachine) airRouteStateMachineProvider.get(), (EventReportHandle) eventReportHandleProvider.get());
  }

  /**
   * All eight parameters share one type, so they must be given in constructor order; a swap still
   * compiles and only shows up as a cast failure in get().
   */
  public static AirRouteViewModel_Factory create(
      a_2 flyControlRepositoryProvider,
      a_2 rcuRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 terrainRepositoryProvider,
      a_2 airRouteTtsControllerProvider,
      a_2 airRouteStateMachineProvider,
      a_2 eventReportHandleProvider) {
    return new AirRouteViewModel_Factory(flyControlRepositoryProvider, rcuRepositoryProvider, userPreferencesRepositoryProvider, airRouteRepositoryProvider, terrainRepositoryProvider, airRouteTtsControllerProvider, airRouteStateMachineProvider, eventReportHandleProvider);
  }

  /**
   * Does no checks or caching, so each call wraps the given objects in a new view model.
   */
  public static AirRouteViewModel newInstance(FlyControlRepository flyControlRepository,
      RcuRepository rcuRepository, AppPreferences userPreferencesRepository,
      AirRouteRepository airRouteRepository, TerrainRepository terrainRepository,
      AirRouteTtsController airRouteTtsController, AirRouteStateMachine stateMachine,
      EventReportHandle eventReportHandle) {
    return new AirRouteViewModel(flyControlRepository, rcuRepository, userPreferencesRepository, airRouteRepository, terrainRepository, airRouteTtsController, stateMachine, eventReportHandle);
  }
}
