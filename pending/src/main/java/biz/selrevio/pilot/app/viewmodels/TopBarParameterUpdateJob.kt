/*
 * Stores the battery low threshold times 100, truncated, as the fault level; for example, 0.255
 * gives 25.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun TopBarParameterUpdateJob(viewModel: TopBarViewModel) {
    val params = viewModel.parameterController ?: return
    val batteryLowThreshold = params.batteryLowThreshold() ?: return
    viewModel.mutableRcFaultLevel.value = (batteryLowThreshold * 100).toInt()
}
