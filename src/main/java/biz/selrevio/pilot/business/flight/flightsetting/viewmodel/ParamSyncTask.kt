package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): takes the parameter list the parameter
 * service holds as the view model's full list and clears the loading flag. Without a service
 * nothing changes.
 */
internal class ParamSyncTask(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = viewModel.parameterService ?: return
        viewModel._allParams.value = service.paramList.value
        viewModel._isLoadingParams.value = false
    }
}
