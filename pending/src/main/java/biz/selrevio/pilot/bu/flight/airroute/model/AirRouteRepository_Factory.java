/*
 * Builds AirRouteRepository objects from seven providers. The constructor or create only stores
 * the providers. Each get call asks every provider for one value, casts it and hands the values to
 * newInstance, which calls the repository constructor. Nothing is cached, so every get yields a
 * new repository and calls each provider again.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.RestrictApi;
import biz.selrevio.pilot.airspace.database.AirRouteCacheDao;
import biz.selrevio.pilot.airspace.database.DaoMarker;
import biz.selrevio.pilot.airspace.database.MarkerInterface;
import biz.selrevio.pilot.airspace.database.ParamDao;
import biz.selrevio.pilot.airspace.database.RestrictDao;

import inject.Provider;

public final class AirRouteRepository_Factory implements Provider {
  /**
   * Each field holds one provider, fixed at construction, whose get result becomes the same-named
   * argument of newInstance.
   */
  private final Provider daoProvider;

  private final Provider cameraHardwareDaoProvider;

  private final Provider restrictDaoProvider;

  private final Provider fenceDaoProvider;

  private final Provider applicationProvider;

  private final Provider restrictApiProvider;

  private final Provider restrictVersionDaoProvider;

  public AirRouteRepository_Factory(Provider daoProvider,
      Provider cameraHardwareDaoProvider, Provider restrictDaoProvider,
      Provider fenceDaoProvider, Provider applicationProvider,
      Provider restrictApiProvider, Provider restrictVersionDaoProvider) {
    this.daoProvider = daoProvider;
    this.cameraHardwareDaoProvider = cameraHardwareDaoProvider;
    this.restrictDaoProvider = restrictDaoProvider;
    this.fenceDaoProvider = fenceDaoProvider;
    this.applicationProvider = applicationProvider;
    this.restrictApiProvider = restrictApiProvider;
    this.restrictVersionDaoProvider = restrictVersionDaoProvider;
  }

  /**
   * The seven providers must come in the order the fields are declared. All of them share the raw
   * Provider type, so a swapped pair still compiles and only fails later at the cast in get.
   */
  public static AirRouteRepository_Factory create(Provider daoProvider,
      Provider cameraHardwareDaoProvider, Provider restrictDaoProvider,
      Provider fenceDaoProvider, Provider applicationProvider,
      Provider restrictApiProvider, Provider restrictVersionDaoProvider) {
    return new AirRouteRepository_Factory(daoProvider, cameraHardwareDaoProvider, restrictDaoProvider, fenceDaoProvider, applicationProvider, restrictApiProvider, restrictVersionDaoProvider);
  }

  public static AirRouteRepository newInstance(AirRouteCacheDao dao,
      MarkerInterface cameraHardwareDao, RestrictDao restrictDao, DaoMarker fenceDao, Context application,
      RestrictApi restrictApi, ParamDao restrictVersionDao) {
    return new AirRouteRepository(dao, cameraHardwareDao, restrictDao, fenceDao, application, restrictApi, restrictVersionDao);
  }

  @Override
  public AirRouteRepository get() {
    // Each raw provider result is cast to the parameter type of its slot, so a provider bound to
    // the wrong type fails here with ClassCastException, not at creation.
    return newInstance((AirRouteCacheDao) daoProvider.get(), (MarkerInterface) cameraHardwareDaoProvider.get(), (RestrictDao) restrictDaoProvider.get(), (DaoMarker) fenceDaoProvider.get(), (Context) applicationProvider.get(), (RestrictApi) restrictApiProvider.get(), (ParamDao) restrictVersionDaoProvider.get());
  }
}
