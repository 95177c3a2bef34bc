package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new CorridorViewModel on every get(). All five providers are read again for each
 * instance.
 */
public final class CorridorViewModel_Factory implements Provider {
  private final Provider flyControlRepositoryProvider;

  private final Provider userPreferencesRepositoryProvider;

  private final Provider airRouteRepositoryProvider;

  private final Provider applicationProvider;

  private final Provider eventReportHandleProvider;

  public CorridorViewModel_Factory(Provider flyControlRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider applicationProvider,
      Provider eventReportHandleProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.airRouteRepositoryProvider = airRouteRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public CorridorViewModel get() {
    // Each provider result is cast to its parameter type, and a mismatch fails here with
    // ClassCastException.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (AirRouteRepository) airRouteRepositoryProvider.get(), (Context) applicationProvider.get(), (EventReportHandle) eventReportHandleProvider.get());
  }

  public static CorridorViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider airRouteRepositoryProvider,
      Provider applicationProvider,
      Provider eventReportHandleProvider) {
    return new CorridorViewModel_Factory(flyControlRepositoryProvider, userPreferencesRepositoryProvider, airRouteRepositoryProvider, applicationProvider, eventReportHandleProvider);
  }

  /**
   * aRepo receives the AirRouteRepository. aUsPrefs receives the Context from applicationProvider,
   * not preferences.
   */
  public static CorridorViewModel newInstance(FlyControlRepository flyControlRepository,
      AppPreferences userPreferencesRepository, AirRouteRepository aRepo,
      Context aUsPrefs, EventReportHandle eventReportHandle) {
    return new CorridorViewModel(flyControlRepository, userPreferencesRepository, aRepo, aUsPrefs, eventReportHandle);
  }
}
