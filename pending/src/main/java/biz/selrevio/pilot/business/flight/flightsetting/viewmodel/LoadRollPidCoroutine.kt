/*
 * Copies the roll angle P value from the parameter service's cache into tuningState2 as a Float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

suspend fun loadRollPid(viewModel: AdvancedTuningViewModel) {
    val service = viewModel.parameterService ?: return

    val rollPidKey = service.resolveParamName(ParamKey.Q_A_ANG_RLL_P)

    // A null key or a missing cache entry leaves tuningState2 unchanged.
    val rollValue = rollPidKey?.let { service.paramCache[it]?.value }

    rollValue?.let { value ->
        // 更新 StateFlow
        viewModel.tuningState2.update { value.toFloat() }
    }

}
