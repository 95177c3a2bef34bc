/*
 * Supplies ActivationUseCase instances for dependency injection from an ActivationApi provider and
 * a Context provider. get() pulls one value from each and hands them to newInstance; create wraps
 * the constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.ActivationApi;

import javax.inject.Provider;

public final class ActivationUseCase_Factory implements Provider {
  private final Provider activationApiProvider;

  private final Provider applicationProvider;

  public ActivationUseCase_Factory(Provider activationApiProvider,
      Provider applicationProvider) {
    this.activationApiProvider = activationApiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivationUseCase get() {
    // Each call builds a new use case, passing the API first and the Context second to match the
    // constructor; a provider yielding another type throws ClassCastException.
    return newInstance((ActivationApi) activationApiProvider.get(), (Context) applicationProvider.get());
  }

  public static ActivationUseCase_Factory create(Provider activationApiProvider,
      Provider applicationProvider) {
    return new ActivationUseCase_Factory(activationApiProvider, applicationProvider);
  }

  public static ActivationUseCase newInstance(ActivationApi activationApi, Context application) {
    return new ActivationUseCase(activationApi, application);
  }
}
