/*
 * Runs a WorkManager job that seeds camera hardware data off the main thread: doWork switches to
 * the IO dispatcher and returns whatever Result seedCameraHardwareDatabase produces.
 */
package biz.selrevio.pilot.bu.flight.airroute.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeedCameraHardwareUpdateWorker(
	context: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

	companion object {
		const val KEY_FILENAME = "CAMERA_HARDWARE_FILENAME"
		const val WORK_TAG = "SeedCameraHardwareUpdateWorker"
		private const val TAG = "SeedCameraHardwareUpdateWorker"
		const val CAMERA_HARDWARE_FILENAME = "siyi_camera_hardware.json"
	}

	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		// The labelled this@ is needed because inside withContext a plain this refers to the
		// CoroutineScope, not the worker.
		seedCameraHardwareDatabase(this@SeedCameraHardwareUpdateWorker)
    }
}
