/*
 * Resolves the ATC_SPEED_D parameter name, reads its cached value as a Float and pushes it into
 * atcSpeedD. A missing service, name, entry or value leaves the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * Refresh ATC_SPEED_D from current parameter cache.
 */
private suspend fun AdvancedTuningViewModel.AtcSpeedDReader() {
    val service = parameterService ?: return
    val name = service.resolveParamName(ParamKey.ATC_SPEED_D)
    val value = name?.let { service.paramCache[it] }?.value?.toFloat()
    if (value != null) {
        atcSpeedD.update { value }
    }
}
