/*
 * Copies the cached pitch angle P value from the parameter service's map into the pitch angle
 * state, with no request to the flight controller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * 俯仰角P参数同步
 *
 * 从参数服务的缓存中读取 Q_A_ANG_PIT_P 的值并写入状态。
 */
private fun AdvancedTuningViewModel.PitchAngleSync() {
    val service = parameterService ?: return
    val key = service.resolveParamName(ParamKey.Q_A_ANG_PIT_P)
    // An unresolved name or a missing entry leaves the state unchanged.
    val value = key?.let { service.paramMap[it]?.value?.toFloat() }
    value?.let { floatValue ->
        _pitchAngleState.update { floatValue }
    }
}
