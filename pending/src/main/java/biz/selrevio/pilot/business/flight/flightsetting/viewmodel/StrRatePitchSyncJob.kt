/*
 * Copies the cached value of the ATC_STR_RAT_P parameter into the view model's atcStrRatP state
 * flow. It runs as a coroutine block, and the scope it receives is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StrRatePitchSyncJob(private val viewModel: AdvancedTuningViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.let { service ->
            val paramName = service.resolveParamName(ParamKey.ATC_STR_RAT_P)
            val paramValue = paramName?.let {
                service.paramCache[it]?.value
            }
            // When there is no parameter service, the name cannot be resolved or the cache has no
            // entry, nothing is updated and the flow keeps its previous value.
            if (paramValue != null) {
                val floatValue = paramValue.toFloat()
                viewModel.atcStrRatP.update { floatValue }
            }
        }
    }
}
