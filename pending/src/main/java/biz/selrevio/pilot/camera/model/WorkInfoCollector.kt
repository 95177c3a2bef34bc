/*
 * Reacts to worker status updates. Once the work reports success, it reads the saved camera
 * settings and rebuilds the camera map from them. It then replaces the repository's camera states
 * with that map.
 */
package biz.selrevio.pilot.camera.model

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class WorkInfoCollector(
    private val store: CameraRepository
) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        onWorkInfo(value)
    }

    suspend fun onWorkInfo(info: WorkInfo?) {
        if (info == null) return
        // Enqueued, running, failed and cancelled states are all ignored.
        if (info.state != WorkInfo.State.SUCCEEDED) return

        // first() takes one snapshot of the observed settings instead of collecting further
        // changes.
        val updatedRequests: List<CameraUpdateDetail?>? = store.settingDao.observeAll().first()
        if (updatedRequests == null) return

        val updated = store.buildCameraMap(updatedRequests)
        store.cameraStates.update { updated }
    }
}
