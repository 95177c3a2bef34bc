/*
 * Mirrors the connection status into onlineFlow as a boolean that is true only for
 * ConnectionStatus.ON.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ConnectionStatus
import kotlinx.coroutines.flow.update

fun CameraViewModel.connectionStatusCollector(status: ConnectionStatus, timestamp: Long) {
    if (onlineFlow.value != (status == ConnectionStatus.ON)) {
        onlineFlow.update { status == ConnectionStatus.ON }
    }
}
