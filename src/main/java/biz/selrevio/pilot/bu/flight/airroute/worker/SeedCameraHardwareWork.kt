package biz.selrevio.pilot.bu.flight.airroute.worker

import androidx.work.ListenableWorker
import app.log.Log2
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * Written for the rebuild (missing from the first commit): the work body of SeedCameraHardwareUpdateWorker. Reads
 * the JSON list of camera hardware named by KEY_FILENAME from the assets and upserts it into the camerahardwareinfo
 * table; an entry whose name is already stored keeps that row's uid, so it is updated rather than added again.
 * A missing filename or any read error fails the work (no retry).
 */
internal suspend fun seedCameraHardwareDatabase(worker: SeedCameraHardwareUpdateWorker): ListenableWorker.Result {
    val filename = worker.inputData.getString(SeedCameraHardwareUpdateWorker.KEY_FILENAME)
    if (filename == null) {
        Log2.error("Error seeding database - no valid filename", "SeedCameraHardwareUpdateWorker")
        return ListenableWorker.Result.failure()
    }
    return try {
        val dao = AppDatabase.getInstance(worker.applicationContext).markerInterface()
        val cameras: List<CameraHardwareInfo> = worker.applicationContext.assets.open(filename).use { input ->
            JsonReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                Gson().fromJson(reader, object : TypeToken<List<CameraHardwareInfo>>() {})
            }
        }
        val rows = cameras.map { camera -> dao.findByName(camera.name)?.let { camera.copy(uid = it.uid) } ?: camera }
        dao.upsert(*rows.toTypedArray())
        ListenableWorker.Result.success()
    } catch (ex: Exception) {
        Log2.error("Error seeding database", "SeedCameraHardwareUpdateWorker", ex)
        ListenableWorker.Result.failure()
    }
}
