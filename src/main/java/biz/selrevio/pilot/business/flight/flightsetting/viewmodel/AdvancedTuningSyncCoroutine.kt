package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * 读取ATC_RAT_RLL_I参数并更新状态.
 */
suspend fun AdvancedTuningSyncCoroutine(model: AdvancedTuningViewModel) {
    model.parameterService?.let { manager ->
        val paramName = manager.resolveParamName(ParamKey.ATC_RAT_RLL_I) // 横滚轴的I
        val newValue = paramName?.let { name -> manager.paramCache[name]?.paramValue }
        // An unresolved name, a cache miss or a null value leaves tuningState5 unchanged.
        if (newValue != null) {
            val newFloat = newValue.toFloat()
            model.tuningState5.update { newFloat }
        }
    }
}
