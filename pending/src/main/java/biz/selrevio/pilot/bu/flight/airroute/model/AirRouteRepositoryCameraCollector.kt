/*
 * Reacts to WorkInfo updates for the camera hardware request. On success it reloads every camera
 * row through the repository's DAO and publishes that list to the repository's camera list flow.
 * Any other state only logs.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.log.Log2

/** 相机回调
 * */
internal class AirRouteRepositoryCameraCollector(
    private val repository: AirRouteRepository,
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        when (value.state) {
            WorkInfo.State.SUCCEEDED -> {
                // The list comes from the DAO, not from the WorkInfo output data.
                val hardwareList = repository.cameraHardwareDao.getAllCameraHardwareInfo()
                Log2.debug("get camera hardware info list: $hardwareList", "AirRouteRepository")
                repository._cameraListFlow.update { hardwareList }
            }
            WorkInfo.State.FAILED -> {
                Log2.debug("camera hardware request failed", "AirRouteRepository")
            }
            else -> {
                Log2.debug("camera hardware progressing", "AirRouteRepository")
            }
        }
    }
}
