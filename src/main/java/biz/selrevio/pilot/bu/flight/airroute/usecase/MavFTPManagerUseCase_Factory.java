/*
 * Supplies MavFTPManagerUseCase instances for dependency injection from one FlyControlRepository
 * provider; get() pulls the repository and hands it to newInstance.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import javax.inject.Provider;

public final class MavFTPManagerUseCase_Factory implements Provider {
  private final Provider flyControlRepositoryProvider;

  public MavFTPManagerUseCase_Factory(
      Provider flyControlRepositoryProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
  }

  @Override
  public MavFTPManagerUseCase get() {
    // Each call builds a new use case; a provider yielding another type throws ClassCastException.
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get());
  }

  public static MavFTPManagerUseCase_Factory create(
      Provider flyControlRepositoryProvider) {
    return new MavFTPManagerUseCase_Factory(flyControlRepositoryProvider);
  }

  public static MavFTPManagerUseCase newInstance(FlyControlRepository flyControlRepository) {
    return new MavFTPManagerUseCase(flyControlRepository);
  }
}
