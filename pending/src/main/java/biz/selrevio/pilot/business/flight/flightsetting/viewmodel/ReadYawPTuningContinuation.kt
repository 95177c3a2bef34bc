/*
 * Reads the yaw angle P parameter from the parameter service's value map and stores it as a Float
 * in yawPState. Nothing changes when the service is null, the key resolves to no name, or the map
 * has no entry for that name.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey

// 内部类：读取偏航角度 P 参数并更新状态
internal class ReadYawPTuningContinuation(
    private val viewModel: AdvancedTuningViewModel
) {
    suspend operator fun invoke() {
        viewModel.parameterService?.let { parameterService ->
            val paramKey = ParamKey.Q_A_ANG_YAW_P
            val paramName = parameterService.resolveParamName(paramKey)
            val value = if (paramName != null) {
                parameterService.paramValueMap[paramName]?.value?.toFloat()
            } else {
                null
            }

            if (value != null) {
                val currentValue = viewModel.yawPState
                // The loop retries compare-and-set until it succeeds against the latest value.
                while (true) {
                    val oldValue = currentValue.value
                    val newValue = value
                    if (currentValue.compareAndSet(oldValue, newValue)) break
                }
            }
            Unit
        }
    }
}
