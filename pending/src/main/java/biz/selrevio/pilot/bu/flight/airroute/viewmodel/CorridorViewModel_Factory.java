/*
 * Builds CorridorViewModel objects from five stored providers: each get() reads one value from
 * every provider, casts each to its dependency type and passes them to newInstance, which calls
 * the view model constructor. The static create and the constructor only store the providers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import t8.a_2;

public final class CorridorViewModel_Factory implements a_2 {
  private final a_2 flyControlRepositoryProvider;

  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 airRouteRepositoryProvider;

  /**
   * Its value is cast to Context and reaches newInstance through the parameter named aUsPrefs.
   */
  private final a_2 applicationProvider;

  private final a_2 eventReportHandleProvider;

  public CorridorViewModel_Factory(a_2 flyControlRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 applicationProvider,
      a_2 eventReportHandleProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public CorridorViewModel get() {
    // Arguments evaluate left to right, so fly control is read first and the event report handle
    // last; a provider returning the wrong type fails at its cast with ClassCastException.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (Context) applicationProvider.get(), (EventReportHandle) eventReportHandleProvider.get());
  }

  public static CorridorViewModel_Factory create(
      a_2 flyControlRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 airRouteRepositoryProvider,
      a_2 applicationProvider,
      a_2 eventReportHandleProvider) {
    return new CorridorViewModel_Factory(flyControlRepositoryProvider, userPreferencesRepositoryProvider, airRouteRepositoryProvider, applicationProvider, eventReportHandleProvider);
  }

  /**
   * Parameter order matches the constructor's exactly, so aRepo is the route repository and
   * aUsPrefs is the Context.
   */
  public static CorridorViewModel newInstance(FlyControlRepository flyControlRepository,
      AppPreferences userPreferencesRepository, AirRouteRepository aRepo,
      Context aUsPrefs, EventReportHandle eventReportHandle) {
    return new CorridorViewModel(flyControlRepository, userPreferencesRepository, aRepo, aUsPrefs, eventReportHandle);
  }
}
