package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit; nothing describes its body, so this is
 * the plainest form its call site, FpvViewModel.refreshVehicleState on each connect, implies):
 * syncs the resume state of the saved mission with the newly connected vehicle.
 */
internal class RefreshVehicleStateJob(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncResumeMissionState()
    }
}
