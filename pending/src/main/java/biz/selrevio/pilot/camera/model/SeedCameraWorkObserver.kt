/*
 * Enqueues a one-time SeedCameraDeviceUpdateWorker request with a JSON file name as input. It then
 * collects that request's status updates and passes each one to WorkInfoCollector, which refreshes
 * repository state after success.
 */
package biz.selrevio.pilot.camera.model

import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import biz.selrevio.pilot.module.camera.worker.SeedCameraDeviceUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SeedCameraWorkObserver(
    private val repository: CameraRepository
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val workManager = WorkManager.getInstance(repository.context)
        val workName = "SeedCameraDeviceUpdateWorker"
        // Earlier requests queued or running under this tag are cancelled before the new one is
        // added, so repeated calls do not pile up work.
        workManager.cancelAllWorkByTag(workName)

        val workRequest = OneTimeWorkRequest.Builder(SeedCameraDeviceUpdateWorker::class.java)
            .setInputData(
                Data.Builder().putString("CAMERA_DATA_FILENAME", "siyi_camera.json")
                    .build()
            )
            .addTag(workName)
            .build()

        // Enqueue worker
        workManager.enqueue(workRequest)
        // The flow from LiveData does not complete by itself, so this call suspends until the
        // calling coroutine is cancelled.
        workManager.getWorkInfoByIdLiveData(workRequest.id)
            .asFlow()
            .collect(WorkInfoCollector(repository))
    }
}
