/*
 * Passes the value to the parameter controller and reloads the roll rate in a new coroutine only
 * when that call returns true. It returns at once without a controller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.writeTuningValue(value: Float) {
    val controller: ParameterController = parameterService ?: return

    if (controller.readRollRateK(value)) {
        viewModelScope.launch(block = {
            loadRollRateJob()
        })
    }
}
