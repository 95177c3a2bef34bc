/*
 * Supplies AirRouteTtsController instances for dependency injection, built from a TtsController
 * provider and a Context provider. Callers either call get(), which pulls one value from each
 * provider and passes both to newInstance, or call newInstance directly with ready objects; create
 * is only a static wrapper around the constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.tts;

import android.content.Context;

import biz.selrevio.pilot.common.tts.TtsController;

import javax.inject.Provider;

public final class AirRouteTtsController_Factory implements Provider {
  private final Provider ttsControllerProvider;

  private final Provider contextProvider;

  public AirRouteTtsController_Factory(Provider ttsControllerProvider,
      Provider contextProvider) {
    this.ttsControllerProvider = ttsControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AirRouteTtsController get() {
    // Each call builds a new controller; the casts throw ClassCastException if a provider yields
    // an object of another type.
    return newInstance((TtsController) ttsControllerProvider.get(), (Context) contextProvider.get());
  }

  public static AirRouteTtsController_Factory create(
      Provider ttsControllerProvider, Provider contextProvider) {
    return new AirRouteTtsController_Factory(ttsControllerProvider, contextProvider);
  }

  public static AirRouteTtsController newInstance(TtsController ttsController, Context context) {
    return new AirRouteTtsController(ttsController, context);
  }
}
