/*
 * Forwards every status from one named camera connection to the FPV view model, passing the whole
 * map entry along with it.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.camera.model.CameraName

class FpvConnectionObserver(
    private val connection: Map.Entry<CameraName, CameraConnection>,
    private val viewModel: FpvViewModel
) {
    suspend fun observe() {
        connection.value.statusFlow.collect { status ->
            viewModel.resetOnConnectionStop(connection, status)
        }
    }
}
