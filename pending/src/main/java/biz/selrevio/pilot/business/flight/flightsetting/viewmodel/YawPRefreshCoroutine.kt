package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * A missing service, an unresolved name or an uncached value all leave tuningState15 unchanged.
 */
internal suspend fun AdvancedTuningViewModel.YawPRefreshCoroutine() {
        parameterService?.let { service ->
            // Look up the cached value of the yaw rate P parameter by its resolved name
            service.resolveParamName(ParamKey.Q_A_RAT_YAW_P)
                ?.let { paramName -> service.paramCache[paramName]?.value }
                ?.let { value ->
                    val floatValue = value.toFloat()
                    // The cached value is converted to Float before it is stored.
                    tuningState15.update { floatValue }
                }
        }
    }
