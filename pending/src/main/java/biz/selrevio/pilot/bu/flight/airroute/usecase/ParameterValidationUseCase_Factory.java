package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository;

import t8.a_2;

public final class ParameterValidationUseCase_Factory implements a_2 {
  private final a_2 flightControlSettingRepositoryProvider;

  public ParameterValidationUseCase_Factory(
      a_2 flightControlSettingRepositoryProvider) {
    this.flightControlSettingRepositoryProvider = flightControlSettingRepositoryProvider;
  }

  /**
   * The value from flightControlSettingRepositoryProvider is cast to GripperDeviceRepository, so
   * that provider must yield one, or get throws ClassCastException.
   */
  @Override
  public ParameterValidationUseCase get() {
    return newInstance((GripperDeviceRepository) flightControlSettingRepositoryProvider.get());
  }

  public static ParameterValidationUseCase_Factory create(
      a_2 flightControlSettingRepositoryProvider) {
    return new ParameterValidationUseCase_Factory(flightControlSettingRepositoryProvider);
  }

  public static ParameterValidationUseCase newInstance(
      GripperDeviceRepository flightControlSettingRepository) {
    return new ParameterValidationUseCase(flightControlSettingRepository);
  }
}
