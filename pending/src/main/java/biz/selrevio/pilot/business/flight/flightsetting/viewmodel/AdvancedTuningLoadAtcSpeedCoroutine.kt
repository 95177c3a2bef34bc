/*
 * Copies the cached ATC_SPEED_P parameter value into tuningState25 as a Float; if the service, key
 * name or cached entry is null, the state stays unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal fun AdvancedTuningViewModel.advancedTuningLoadAtcSpeedCoroutine() {
    parameterService?.apply {
        getParamKeyName(ParamKey.ATC_SPEED_P)?.let { parameters[it]?.value }?.let {
            tuningState25.update { _ -> it.toFloat() }
        }
    }
}
