/*
 * Supplies GetAltitudeByLatLngUseCase instances for dependency injection from a TerrainRepository
 * provider and a preferences provider. get() pulls one value from each provider in turn and hands
 * both to newInstance. create only wraps the constructor, so the same pair can also be passed
 * straight to newInstance.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class GetAltitudeByLatLngUseCase_Factory implements Provider {
  private final Provider terrainRepositoryProvider;

  /**
   * Despite its name, this provider must yield an AppPreferences; get() casts its value to that
   * type.
   */
  private final Provider userPreferencesRepositoryProvider;

  public GetAltitudeByLatLngUseCase_Factory(Provider terrainRepositoryProvider,
      Provider userPreferencesRepositoryProvider) {
    this.terrainRepositoryProvider = terrainRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetAltitudeByLatLngUseCase get() {
    // Builds a new use case on each call; a provider yielding another type throws
    // ClassCastException.
    return newInstance((TerrainRepository) terrainRepositoryProvider.get(),
        (AppPreferences) userPreferencesRepositoryProvider.get());
  }

  public static GetAltitudeByLatLngUseCase_Factory create(
      Provider terrainRepositoryProvider,
      Provider userPreferencesRepositoryProvider) {
    return new GetAltitudeByLatLngUseCase_Factory(terrainRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetAltitudeByLatLngUseCase newInstance(TerrainRepository terrainRepository,
      AppPreferences userPreferencesRepository) {
    return new GetAltitudeByLatLngUseCase(terrainRepository, userPreferencesRepository);
  }
}
