package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit; nothing describes its body, so this is
 * the plainest form its one call site, FpvViewModel's init, implies): follows the saved camera
 * list and hands each camera to ensureChannel15SingleAxis, which acts only for the A2MINI.
 */
internal class FpvCameraObserver(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.airRouteRepository.cameraListFlow.collect { cameras ->
            for (camera in cameras) {
                viewModel.ensureChannel15SingleAxis(camera)
            }
        }
    }
}
