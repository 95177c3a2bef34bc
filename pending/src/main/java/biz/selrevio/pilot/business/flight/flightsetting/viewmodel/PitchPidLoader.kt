/*
 * Reads the pitch rate P gain from the parameter cache and stores it as a float in the view
 * model's state. A missing service, name, cache entry or value leaves the state unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

class PitchPidLoader(private val model: AdvancedTuningViewModel) {

    suspend fun run() {
        val parameterService = model.parameterService ?: return
        val name = parameterService.resolveParamName(ParamKey.ATC_RAT_PIT_P) ?: return
        val paramValue = parameterService.paramCache[name] ?: return

        val p = paramValue.value?.toFloat() ?: return
        model.pitchRatePState.update { p }
    }
}
