/*
 * Builds FenceLibViewModel objects: get() reads the single stored provider, casts its value to
 * AirRouteRepository and passes it to newInstance, which calls the view model constructor; create
 * only wraps the constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;

import javax.inject.Provider;

public final class FenceLibViewModel_Factory implements Provider {
  private final Provider airRouteRepositoryProvider;

  public FenceLibViewModel_Factory(Provider airRouteRepositoryProvider) {
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
  }

  @Override
  public FenceLibViewModel get() {
    // A provider value of another type throws ClassCastException here.
    return newInstance((AirRouteRepository) airRouteRepositoryProvider.get());
  }

  public static FenceLibViewModel_Factory create(
      Provider airRouteRepositoryProvider) {
    return new FenceLibViewModel_Factory(airRouteRepositoryProvider);
  }

  public static FenceLibViewModel newInstance(AirRouteRepository airRouteRepository) {
    return new FenceLibViewModel(airRouteRepository);
  }
}
