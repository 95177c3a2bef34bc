/*
 * Copies the cached MC_PITCHRATE_D parameter, as a float, into tuning state 36.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

fun PitchRateSync(model: AdvancedTuningViewModel) {
    val parameterService = model.parameterService ?: return
    val key = parameterService.resolveParamName(ParamKey.MC_PITCHRATE_D)
    val rawValue = key?.let { parameterService.paramCache[it]?.value }
    // A missing service, an unresolved name or an uncached value leaves the state as it was.
    rawValue?.toFloat()?.let { newValue -> model._tuningState36.update { newValue } }
}
