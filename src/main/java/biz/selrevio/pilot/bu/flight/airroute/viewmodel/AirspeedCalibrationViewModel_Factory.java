/*
 * Builds AirspeedCalibrationViewModel objects from three stored providers: each get() reads fly
 * control, application and preferences in that order, casts them to FlyControlRepository, Context
 * and AppPreferences, and passes them to newInstance, which calls the view model constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;

import javax.inject.Provider;

public final class AirspeedCalibrationViewModel_Factory implements Provider {
  private final Provider flyControlRepositoryProvider;

  /**
   * Its value is cast to Context and goes second into the constructor, between the repository and
   * the preferences.
   */
  private final Provider applicationProvider;

  private final Provider userPreferencesRepositoryProvider;

  public AirspeedCalibrationViewModel_Factory(
      Provider flyControlRepositoryProvider,
      Provider applicationProvider,
      Provider userPreferencesRepositoryProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AirspeedCalibrationViewModel get() {
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get(), (Context) applicationProvider.get(), (AppPreferences) userPreferencesRepositoryProvider.get());
  }

  public static AirspeedCalibrationViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider applicationProvider,
      Provider userPreferencesRepositoryProvider) {
    return new AirspeedCalibrationViewModel_Factory(flyControlRepositoryProvider, applicationProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Calls the constructor with no checks, so each call gives a new view model; create and this
   * factory's constructor only store providers.
   */
  public static AirspeedCalibrationViewModel newInstance(
      FlyControlRepository flyControlRepository, Context application,
      AppPreferences userPreferencesRepository) {
    return new AirspeedCalibrationViewModel(flyControlRepository, application, userPreferencesRepository);
  }
}
