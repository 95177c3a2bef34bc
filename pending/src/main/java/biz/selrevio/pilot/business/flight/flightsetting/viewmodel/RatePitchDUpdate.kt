/*
 * Loads the rate pitch D parameter from the service's cache into tuningState, resolving its full
 * name from the root key first.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

class RatePitchDUpdate(
    private val viewModel: AdvancedTuningViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val parameterService = viewModel.parameterService
        if (parameterService == null) return

        val rootName = ParamKey.Q_A_RAT_PIT_D
        val name = parameterService.resolveParamName(rootName)
        val cache = parameterService.paramCache
        // A name that doesn't resolve, a cache miss or a null value leaves tuningState unchanged.
        val param = name?.let { cache[it] }
        val value = param?.value?.toFloat()

        value?.let { floatValue ->
            viewModel.tuningState.update { floatValue }
        }
    }
}
