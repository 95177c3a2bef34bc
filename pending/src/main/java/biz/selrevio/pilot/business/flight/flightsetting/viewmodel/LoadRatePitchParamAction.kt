/*
 * Copies the cached value of the Q_A_RAT_PIT_P parameter, as a Float, into the view model's
 * tuningState11 flow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

class LoadRatePitchParamAction(
    private val viewModel: AdvancedTuningViewModel,
) {
    suspend operator fun invoke() {
        val parameterService = viewModel.parameterService ?: return
        val paramName = parameterService.resolveParamName(ParamKey.Q_A_RAT_PIT_P)
        // The flow is left unchanged if the key resolves to no name or the cache has no entry for
        // that name.
        val currentValue = paramName?.let { parameterService.paramCache[it] }?.value
        currentValue?.let { value ->
            viewModel.tuningState11.update { value.toFloat() }
        }
    }
}
