/*
 * Holds one ParamRepository, obtained through ComposeTextUtils.lazyOf from
 * ArduPilotRoverParams.INSTANCE.
 */
package app.holder;

import flightsetting.ui.ComposeTextUtils;

import params.ParamRepository;

public final class LazyHolder {
    public final ParamRepository lazyValue = ComposeTextUtils.lazyOf(ArduPilotRoverParams.INSTANCE);
}
