package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit; nothing describes its body, so this is
 * the plainest form its one call site, FpvViewModel's init, implies): each time the vehicle's
 * mission items change and are not empty, the resume state of the saved mission is synced.
 */
internal class FpvMissionObserver(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.airRouteRepository.currentMissionItems.collect { items ->
            if (items.isNotEmpty()) {
                viewModel.syncResumeMissionState()
            }
        }
    }
}
