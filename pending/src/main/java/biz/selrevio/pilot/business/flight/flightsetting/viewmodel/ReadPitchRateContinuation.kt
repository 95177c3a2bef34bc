/*
 * Resolves the pitch-rate key to a parameter name, reads that name's cached value and publishes it
 * as a Float. Nothing changes when any step yields null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/** Reloads MC_PITCHRATE_K from the parameter cache into the view model state. */
class ReadPitchRateContinuation(private val model: AdvancedTuningViewModel) {
  suspend operator fun invoke() {
    val ds = model.parameterService ?: return
    val key = ds.resolveParamName(ParamKey.MC_PITCHRATE_K)
    // A null name and a missing cache entry both end as null, so pitchRateKState keeps its
    // previous value.
    val param = key?.let { ds.paramCache[it] }?.value
    if (param != null) {
      val floatValue = param.toFloat()
      model.pitchRateKState.update { floatValue }
    }
  }
}
