package biz.selrevio.pilot.bu.flight.airroute.usecase;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.ActivationApi;

import t8.a_2;

public final class IsInChinaMainlandUseCase_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 activationApiProvider;

  /**
   * The order here is context then activationApi, the reverse of ActivationUseCase_Factory.
   * Swapped providers fail at the casts in get.
   */
  public IsInChinaMainlandUseCase_Factory(a_2 contextProvider,
      a_2 activationApiProvider) {
    this.contextProvider = contextProvider;
    this.activationApiProvider = activationApiProvider;
  }

  @Override
  public IsInChinaMainlandUseCase get() {
    return newInstance((Context) contextProvider.get(), (ActivationApi) activationApiProvider.get());
  }

  public static IsInChinaMainlandUseCase_Factory create(a_2 contextProvider,
      a_2 activationApiProvider) {
    return new IsInChinaMainlandUseCase_Factory(contextProvider, activationApiProvider);
  }

  public static IsInChinaMainlandUseCase newInstance(Context context,
      ActivationApi activationApi) {
    return new IsInChinaMainlandUseCase(context, activationApi);
  }
}
