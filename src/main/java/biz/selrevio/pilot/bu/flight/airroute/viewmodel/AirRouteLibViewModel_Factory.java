/*
 * Builds AirRouteLibViewModel objects from four stored providers: each get() reads one value from
 * every provider in parameter order, casts it to its dependency type and passes the four to
 * newInstance, which calls the view model constructor. create and the constructor only store the
 * providers, and newInstance can be called directly with ready dependencies.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.business.common.intent.http.MissionApi;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class AirRouteLibViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider missionApiProvider;

  /**
   * Its value is cast to AppPreferences and goes third into the constructor.
   */
  private final Provider userPreferencesRepositoryProvider;

  private final Provider eventReportHandleProvider;

  public AirRouteLibViewModel_Factory(Provider repositoryProvider,
      Provider missionApiProvider,
      Provider userPreferencesRepositoryProvider,
      Provider eventReportHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.missionApiProvider = missionApiProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public AirRouteLibViewModel get() {
    // A provider returning another type makes its cast throw ClassCastException, and the earlier
    // providers have already been read by then.
    return newInstance((AirRouteRepository) repositoryProvider.get(), (MissionApi) missionApiProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get(), (EventReportHandle) eventReportHandleProvider.get());
  }

  public static AirRouteLibViewModel_Factory create(
      Provider repositoryProvider, Provider missionApiProvider,
      Provider userPreferencesRepositoryProvider,
      Provider eventReportHandleProvider) {
    return new AirRouteLibViewModel_Factory(repositoryProvider, missionApiProvider, userPreferencesRepositoryProvider, eventReportHandleProvider);
  }

  public static AirRouteLibViewModel newInstance(AirRouteRepository repository,
      MissionApi missionApi, AppPreferences userPreferencesRepository,
      EventReportHandle eventReportHandle) {
    return new AirRouteLibViewModel(repository, missionApi, userPreferencesRepository, eventReportHandle);
  }
}
