package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * 偏航速率I增益同步
 *
 * 此函数负责加载无人机的偏航速率I增益参数。
 *
 * - 空安全：参数服务为空时直接返回
 * - 参数名解析：通过ParamKey.ATC_RAT_YAW_I解析参数名
 * - 数值转换：将参数值转换为Float类型
 * - 状态更新：更新偏航速率I增益状态
 */
private fun AdvancedTuningViewModel.YawRateISync() {
    val service = parameterService ?: return
    val key = service.resolveParamName(ParamKey.ATC_RAT_YAW_I)
    // An unresolved name or a missing entry skips the update and keeps the previous state.
    val value = key?.let { service.paramMap[it]?.value?.toFloat() }
    value?.let { floatValue ->
        _yawRateIState.update { floatValue }
    }
}
