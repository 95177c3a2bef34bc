package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.DemRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.camera.model.CameraConnRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import t8.a_2;

/**
 * Builds a new BevelRouteViewModel on every get(). All seven providers are read again for each
 * instance.
 */
public final class BevelRouteViewModel_Factory implements a_2 {
  private final a_2 flyControlRepositoryProvider;

  /**
   * This provider is read as CameraConnRepository.
   */
  private final a_2 cameraConnRepositoryProvider;

  private final a_2 airRouteRepositoryProvider;

  /**
   * This provider is read as AppPreferences.
   */
  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 rcuRepositoryProvider;

  /**
   * This provider is read as DemRepository.
   */
  private final a_2 routeApiProvider;

  private final a_2 contextProvider;

  public BevelRouteViewModel_Factory(
      a_2 flyControlRepositoryProvider,
      a_2 cameraConnRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 rcuRepositoryProvider, a_2 routeApiProvider,
      a_2 contextProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
    this.cameraConnRepositoryProvider = cameraConnRepositoryProvider;
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.rcuRepositoryProvider = rcuRepositoryProvider;
    this.routeApiProvider = routeApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BevelRouteViewModel get() {
    // Arguments are passed in constructor order. Each one is cast to its parameter type, and a
    // mismatched provider fails here with ClassCastException.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (CameraConnRepository) cameraConnRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (RcuRepository) rcuRepositoryProvider.get(), (DemRepository) routeApiProvider.get(), (Context) contextProvider.get());
  }

  public static BevelRouteViewModel_Factory create(
      a_2 flyControlRepositoryProvider,
      a_2 cameraConnRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 rcuRepositoryProvider, a_2 routeApiProvider,
      a_2 contextProvider) {
    return new BevelRouteViewModel_Factory(flyControlRepositoryProvider, cameraConnRepositoryProvider, airRouteRepositoryProvider, userPreferencesRepositoryProvider, rcuRepositoryProvider, routeApiProvider, contextProvider);
  }

  /**
   * Builds directly from given dependencies, skipping the providers.
   */
  public static BevelRouteViewModel newInstance(FlyControlRepository flyControlRepository,
      CameraConnRepository cameraConnRepository, AirRouteRepository airRouteRepository,
      AppPreferences userPreferencesRepository, RcuRepository rcuRepository, DemRepository routeApi,
      Context aContext) {
    return new BevelRouteViewModel(flyControlRepository, cameraConnRepository, airRouteRepository, userPreferencesRepository, rcuRepository, routeApi, aContext);
  }
}
