package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;

import t8.a_2;

/**
 * Builds a new FenceLibViewModel on every get(). The provider is read and cast to
 * AirRouteRepository each time.
 */
public final class FenceLibViewModel_Factory implements a_2 {
  private final a_2 airRouteRepositoryProvider;

  public FenceLibViewModel_Factory(a_2 airRouteRepositoryProvider) {
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
  }

  @Override
  public FenceLibViewModel get() {
    return newInstance((AirRouteRepository) airRouteRepositoryProvider.get());
  }

  public static FenceLibViewModel_Factory create(
      a_2 airRouteRepositoryProvider) {
    return new FenceLibViewModel_Factory(airRouteRepositoryProvider);
  }

  public static FenceLibViewModel newInstance(AirRouteRepository airRouteRepository) {
    return new FenceLibViewModel(airRouteRepository);
  }
}
