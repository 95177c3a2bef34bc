package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController;
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import javax.inject.Provider;

/**
 * Builds a new AirRouteViewModel on every get(). All eight providers are read again for each
 * instance, including the state machine provider.
 */
public final class AirRouteViewModel_Factory implements Provider {
  private final Provider flyControlRepositoryProvider;

  private final Provider rcuRepositoryProvider;

  /**
   * This provider is read as AppPreferences.
   */
  private final Provider userPreferencesRepositoryProvider;

  private final Provider airRouteRepositoryProvider;

  private final Provider terrainRepositoryProvider;

  private final Provider airRouteTtsControllerProvider;

  private final Provider airRouteStateMachineProvider;

  private final Provider eventReportHandleProvider;

  public AirRouteViewModel_Factory(Provider flyControlRepositoryProvider,
      Provider rcuRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider terrainRepositoryProvider,
      Provider airRouteTtsControllerProvider,
      Provider airRouteStateMachineProvider,
      Provider eventReportHandleProvider) {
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
    // Arguments are passed in constructor order. Each one is cast to its parameter type, and a
    // mismatched provider fails here with ClassCastException.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (RcuRepository) rcuRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (TerrainRepository) terrainRepositoryProvider.get(), (AirRouteTtsController) airRouteTtsControllerProvider.get(), (AirRouteStateMachine) airRouteStateMachineProvider.get(), (EventReportHandle) eventReportHandleProvider.get());
  }

  public static AirRouteViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider rcuRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider terrainRepositoryProvider,
      Provider airRouteTtsControllerProvider,
      Provider airRouteStateMachineProvider,
      Provider eventReportHandleProvider) {
    return new AirRouteViewModel_Factory(flyControlRepositoryProvider, rcuRepositoryProvider, userPreferencesRepositoryProvider, airRouteRepositoryProvider, terrainRepositoryProvider, airRouteTtsControllerProvider, airRouteStateMachineProvider, eventReportHandleProvider);
  }

  /**
   * Builds directly from given dependencies, skipping the providers. The AirRouteStateMachine is
   * passed as stateMachine.
   */
  public static AirRouteViewModel newInstance(FlyControlRepository flyControlRepository,
      RcuRepository rcuRepository, AppPreferences userPreferencesRepository,
      AirRouteRepository airRouteRepository, TerrainRepository terrainRepository,
      AirRouteTtsController airRouteTtsController, AirRouteStateMachine stateMachine,
      EventReportHandle eventReportHandle) {
    return new AirRouteViewModel(flyControlRepository, rcuRepository, userPreferencesRepository, airRouteRepository, terrainRepository, airRouteTtsController, stateMachine, eventReportHandle);
  }
}
