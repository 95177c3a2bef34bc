/*
 * Supplies ParameterValidationUseCase instances for dependency injection from one provider; get()
 * pulls its value and passes it to newInstance.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository;

import javax.inject.Provider;

public final class ParameterValidationUseCase_Factory implements Provider {
  /**
   * Despite its name, this provider must yield a GripperDeviceRepository, the type get() casts to.
   */
  private final Provider flightControlSettingRepositoryProvider;

  public ParameterValidationUseCase_Factory(
      Provider flightControlSettingRepositoryProvider) {
    this.flightControlSettingRepositoryProvider = flightControlSettingRepositoryProvider;
  }

  @Override
  public ParameterValidationUseCase get() {
    // Each call builds a new use case; a provider yielding another type throws ClassCastException.
    return newInstance((GripperDeviceRepository) flightControlSettingRepositoryProvider.get());
  }

  public static ParameterValidationUseCase_Factory create(
      Provider flightControlSettingRepositoryProvider) {
    return new ParameterValidationUseCase_Factory(flightControlSettingRepositoryProvider);
  }

  public static ParameterValidationUseCase newInstance(
      GripperDeviceRepository flightControlSettingRepository) {
    return new ParameterValidationUseCase(flightControlSettingRepository);
  }
}
