/*
 * Supplies IsInChinaMainlandUseCase instances for dependency injection from a Context provider and
 * an ActivationApi provider. get() pulls one value from each and hands them to newInstance,
 * Context first.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.ActivationApi;

import javax.inject.Provider;

public final class IsInChinaMainlandUseCase_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider activationApiProvider;

  public IsInChinaMainlandUseCase_Factory(Provider contextProvider,
      Provider activationApiProvider) {
    this.contextProvider = contextProvider;
    this.activationApiProvider = activationApiProvider;
  }

  @Override
  public IsInChinaMainlandUseCase get() {
    // Each call builds a new use case; the argument order must match the constructor's context,
    // then API; a wrong provider type throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (ActivationApi) activationApiProvider.get());
  }

  public static IsInChinaMainlandUseCase_Factory create(Provider contextProvider,
      Provider activationApiProvider) {
    return new IsInChinaMainlandUseCase_Factory(contextProvider, activationApiProvider);
  }

  public static IsInChinaMainlandUseCase newInstance(Context context,
      ActivationApi activationApi) {
    return new IsInChinaMainlandUseCase(context, activationApi);
  }
}
