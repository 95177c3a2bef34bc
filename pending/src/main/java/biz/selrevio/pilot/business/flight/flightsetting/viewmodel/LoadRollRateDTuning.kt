/*
 * Reads the roll-rate D tuning parameter from the parameter service and publishes it as a Float to
 * tuningState8; nothing changes if the service, the parameter name or its value is missing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

suspend fun loadRollRateDTuning(model: AdvancedTuningViewModel) {
    model.parameterService?.let { paramController ->
        val paramName = paramController.getParamName(ParamKey.Q_A_RAT_RLL_D)
        val params = paramName?.let { paramController.paramValues[it]?.value }
        if (params != null) {
            val floatValue = params.toFloat()
            model.tuningState8.update {
                floatValue
            }
        }
    }
}
