package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.camera.model.CameraName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Written for the rebuild: the home screen's collector of the camera connections map, which the
 * shrunk build had folded into a shared eight-case collector (SelectionFlowCollector, case 3).
 * The two camera slots are handled independently. A present connection starts two collectors in
 * the view model's scope; a missing one resets that slot's info. If a map repeats a connection,
 * another pair is launched; the earlier pair is not cancelled here. The scope is kept as the
 * caller hands it over; the collectors run in viewModelScope.
 */
class DroneHomeConnectionsCollector(
    private val scope: CoroutineScope,
    private val viewModel: DroneHomeViewModel,
) : FlowCollector<Map<CameraName, CameraConnection>> {
    override suspend fun emit(value: Map<CameraName, CameraConnection>) {
        val connectionA = value[CameraName.CAMERA_A]
        if (connectionA != null) {
            // Camera A's status goes to DroneHomeCameraCollector (what ConnectionStateObserver does).
            viewModel.viewModelScope.launch { connectionA.statusFlow.collect(DroneHomeCameraCollector(connectionA, viewModel)) }
            viewModel.viewModelScope.launch { DroneHomeConnectionCollector(connectionA, viewModel).run() }
        } else {
            viewModel.cameraInfoState.update { viewModel.cameraItem(null) }
        }
        val connectionB = value[CameraName.CAMERA_B]
        if (connectionB != null) {
            viewModel.viewModelScope.launch { DroneHomeConnectionObserver(connectionB, viewModel).observe() }
            viewModel.viewModelScope.launch { ConnectionHomeCollector(connectionB, viewModel)() }
        } else {
            viewModel.secondCameraState.update { viewModel.cameraItem(null) }
        }
    }
}
