/*
 * Reads the roll P parameter through the view model's parameter service and publishes it as a
 * Float in rollPState.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

class LoadRollPTuningJob(
    private val viewModel: AdvancedTuningViewModel
) {
    suspend operator fun invoke() {
        val controller = viewModel.parameterService ?: return
        val paramKey = controller.resolveParamName(ParamKey.MC_ROLL_P)
        // A name that fails to resolve, or that has no stored value, leaves rollPState unchanged.
        val value = (if (paramKey == null) null else controller.paramValues[paramKey])?.value
        if (value != null) {
            val v = value.toFloat()
            viewModel.rollPState.update { v }
        }
    }
}
