/*
 * Reads the MC_PITCHRATE_D value from the parameter service's cache and publishes it as a Float in
 * tuningState37.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal class AdvancedTuningReadPitchRateCoroutine(
    private val viewModel: AdvancedTuningViewModel,
) {
    suspend fun run() {
        val service = viewModel.parameterService ?: return
        // A missing service, name, cache entry or value leaves tuningState37 unchanged.
        val number =
            service
                .resolveParamName(ParamKey.MC_PITCHRATE_D)
                ?.let { service.paramCache[it] }
                ?.value ?: return
        viewModel.tuningState37.update { number.toFloat() }
    }
}
