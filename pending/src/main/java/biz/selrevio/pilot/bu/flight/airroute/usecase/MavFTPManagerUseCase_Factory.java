package biz.selrevio.pilot.bu.flight.airroute.usecase;

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import t8.a_2;

public final class MavFTPManagerUseCase_Factory implements a_2 {
  private final a_2 flyControlRepositoryProvider;

  public MavFTPManagerUseCase_Factory(
      a_2 flyControlRepositoryProvider) {
    this.flyControlRepositoryProvider = flyControlRepositoryProvider;
  }

  /**
   * Each call fetches the repository and builds a fresh use case. The constructor and create fetch
   * nothing.
   */
  @Override
  public MavFTPManagerUseCase get() {
    return newInstance((FlyControlRepository) flyControlRepositoryProvider.get());
  }

  public static MavFTPManagerUseCase_Factory create(
      a_2 flyControlRepositoryProvider) {
    return new MavFTPManagerUseCase_Factory(flyControlRepositoryProvider);
  }

  public static MavFTPManagerUseCase newInstance(FlyControlRepository flyControlRepository) {
    return new MavFTPManagerUseCase(flyControlRepository);
  }
}
