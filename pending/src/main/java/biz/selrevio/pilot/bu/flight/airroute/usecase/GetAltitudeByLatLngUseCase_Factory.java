package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import t8.a_2;

public final class GetAltitudeByLatLngUseCase_Factory implements a_2 {
  private final a_2 terrainRepositoryProvider;

  private final a_2 userPreferencesRepositoryProvider;

  public GetAltitudeByLatLngUseCase_Factory(a_2 terrainRepositoryProvider,
      a_2 userPreferencesRepositoryProvider) {
    this.terrainRepositoryProvider = terrainRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Each call builds a new use case. The value from userPreferencesRepositoryProvider must be an
   * AppPreferences, or the cast throws ClassCastException.
   */
  @Override
  public GetAltitudeByLatLngUseCase get() {
    return newInstance((TerrainRepository) terrainRepositoryProvider.get(),
        (AppPreferences) userPreferencesRepositoryProvider.get());
  }

  /**
   * Only stores the providers. Nothing is fetched from them until get is called.
   */
  public static GetAltitudeByLatLngUseCase_Factory create(
      a_2 terrainRepositoryProvider,
      a_2 userPreferencesRepositoryProvider) {
    return new GetAltitudeByLatLngUseCase_Factory(terrainRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetAltitudeByLatLngUseCase newInstance(TerrainRepository terrainRepository,
      AppPreferences userPreferencesRepository) {
    return new GetAltitudeByLatLngUseCase(terrainRepository, userPreferencesRepository);
  }
}
