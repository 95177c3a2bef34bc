/*
 * Loads the zoom rate and publishes it only if loading finishes within 500 ms.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.withTimeoutOrNull

suspend fun CameraViewModel.delayedFloatUpdateJob() {
    // On timeout this yields null, so the zoom level keeps its old value.
    withTimeoutOrNull(500) {
        zoomRateLoader.invoke()
    }?.also { zoom -> _zoomLevel.update { zoom } }
}
