/*
 * Copies the cached value of the resolved yaw rate D parameter into the view model's tuningState17
 * as a float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamName
import kotlinx.coroutines.flow.update

class SyncYawRateDGain(
    private val viewModel: AdvancedTuningViewModel,
) {
    suspend operator fun invoke() {
        val parameterService = viewModel.parameterService ?: return
        // If the name does not resolve or the cache holds no entry, the method returns without
        // touching the state.
        val yawRatD = parameterService.resolveParamName(ParamName.Q_A_RAT_YAW_D)
        val currentValue = yawRatD?.let {
            parameterService.paramCache[it]?.value
        }
        currentValue?.let {
            val floatValue = it.toFloat()
            viewModel.tuningState17.update { floatValue }
        }
    }
}
