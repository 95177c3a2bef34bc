/*
 * Builds a new TerrainRepository on each get call from a DemRepository and a Context taken from
 * its two providers and cast to those types; create and the constructor only store the providers,
 * in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.DemRepository;

import inject.Provider;

public final class TerrainRepository_Factory implements Provider {
  private final Provider routeApiProvider;

  private final Provider contextProvider;

  public TerrainRepository_Factory(Provider routeApiProvider, Provider contextProvider) {
    this.routeApiProvider = routeApiProvider;
    this.contextProvider = contextProvider;
  }

  public static TerrainRepository_Factory create(Provider routeApiProvider,
      Provider contextProvider) {
    return new TerrainRepository_Factory(routeApiProvider, contextProvider);
  }

  public static TerrainRepository newInstance(DemRepository routeApi, Context context) {
    return new TerrainRepository(routeApi, context);
  }

  @Override
  public TerrainRepository get() {
    // Both providers are asked again on every call, and nothing is cached.
    return newInstance((DemRepository) routeApiProvider.get(), (Context) contextProvider.get());
  }
}
