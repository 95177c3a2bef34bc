/*
 * Copies the cached MC_YAW_P value into tuningState40 as a Float, stopping silently if the
 * service, the resolved name or the cached entry is missing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal suspend fun AdvancedTuningViewModel.YawPTuningSyncJob() {
    val service = parameterService ?: return
    val name = service.resolveParamName(ParamKey.MC_YAW_P) ?: return
    val value = service.paramCache[name]?.value ?: return
    tuningState40.update { value.toFloat() }
}
