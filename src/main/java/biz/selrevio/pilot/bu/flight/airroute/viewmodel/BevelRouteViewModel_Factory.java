/*
 * Builds BevelRouteViewModel objects from seven stored providers. Each get() reads every provider
 * once in constructor order, casts the values to their dependency types and passes them to
 * newInstance, which calls the view model constructor; create and the constructor only store the
 * providers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.DemRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.camera.model.CameraConnRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;

import javax.inject.Provider;

public final class BevelRouteViewModel_Factory implements Provider {
  private final Provider flyControlRepositoryProvider;

  /**
   * This provider is read as CameraConnRepository.
   */
  private final Provider cameraConnRepositoryProvider;

  private final Provider airRouteRepositoryProvider;

  /**
   * Its value is cast to AppPreferences and goes fourth into the constructor.
   */
  private final Provider userPreferencesRepositoryProvider;

  private final Provider rcuRepositoryProvider;

  /**
   * Its value is cast to DemRepository and reaches the constructor as routeApi, sixth in order.
   */
  private final Provider routeApiProvider;

  /**
   * Its value is cast to Context and goes last, as aContext.
   */
  private final Provider contextProvider;

  public BevelRouteViewModel_Factory(
      Provider flyControlRepositoryProvider,
      Provider cameraConnRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider rcuRepositoryProvider, Provider routeApiProvider,
      Provider contextProvider) {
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
    // Arguments evaluate left to right, so fly control is read first and the context last; a
    // provider of another type fails at its cast with ClassCastException, after the earlier
    // providers have already been read.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (CameraConnRepository) cameraConnRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (RcuRepository) rcuRepositoryProvider.get(), (DemRepository) routeApiProvider.get(), (Context) contextProvider.get());
  }

  public static BevelRouteViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider cameraConnRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider rcuRepositoryProvider, Provider routeApiProvider,
      Provider contextProvider) {
    return new BevelRouteViewModel_Factory(flyControlRepositoryProvider, cameraConnRepositoryProvider, airRouteRepositoryProvider, userPreferencesRepositoryProvider, rcuRepositoryProvider, routeApiProvider, contextProvider);
  }

  /**
   * Parameter order must match the provider order in get(), since all seven providers share one
   * raw type and a mix-up would only show as a cast failure at run time.
   */
  public static BevelRouteViewModel newInstance(FlyControlRepository flyControlRepository,
      CameraConnRepository cameraConnRepository, AirRouteRepository airRouteRepository,
      AppPreferences userPreferencesRepository, RcuRepository rcuRepository, DemRepository routeApi,
      Context aContext) {
    return new BevelRouteViewModel(flyControlRepository, cameraConnRepository, airRouteRepository, userPreferencesRepository, rcuRepository, routeApi, aContext);
  }
}
