/*
 * Copies the cached ATC_STR_RAT_D parameter value into the view model's tuningState30 as a Float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

class AdvancedTuningRateSyncCoroutine(
    private val viewModel: AdvancedTuningViewModel
) {

    suspend fun invoke() {
        viewModel.parameterService?.let {
            // This is null when the key resolves to no name or that name is missing from
            // paramCache. In both cases the state stays unchanged.
            val value = it.resolveParamName(ParamKey.ATC_STR_RAT_D)?.let { paramName ->
                it.paramCache[paramName]?.paramValue
            }
            value?.let {
                val floatValue = it.toFloat()
                viewModel.tuningState30.update { floatValue }
            }
        }
    }
}
