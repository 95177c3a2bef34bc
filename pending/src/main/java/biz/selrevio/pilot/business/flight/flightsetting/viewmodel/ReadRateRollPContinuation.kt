/*
 * Does the same for the roll-rate P gain: it resolves the key, looks the name up in the cache,
 * then updates the state with the converted value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/** Reloads ATC_RAT_RLL_P from the parameter cache into the view model state. */
class ReadRateRollPContinuation(private val model: AdvancedTuningViewModel) {
  suspend operator fun invoke() {
    val ds = model.parameterService ?: return
    val key = ds.resolveParamName(ParamKey.ATC_RAT_RLL_P)
    // If the service, the resolved name or the cached value is null, the method returns without
    // touching rateRollPState.
    val param = key?.let { ds.paramCache[it] }?.value
    if (param != null) {
      val floatValue = param.toFloat()
      model.rateRollPState.update { floatValue }
    }
  }
}
