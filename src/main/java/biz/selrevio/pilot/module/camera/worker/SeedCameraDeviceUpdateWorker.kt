/*
 * Runs as a background WorkManager job that merges camera device records from a bundled JSON asset
 * into the app database. The asset name comes from the CAMERA_DATA_FILENAME input key. The file is
 * parsed as a list of CameraDeviceInfo, and each entry is matched against rows already stored.
 * Stored rows with a different model name are updated in place, and entries with no match are
 * inserted together in one batch.
 */
package biz.selrevio.pilot.module.camera.worker

import android.content.Context
import android.content.res.AssetManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.airspace.database.AppDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2
import java.io.InputStreamReader

class SeedCameraDeviceUpdateWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val filename: String?
            val database = AppDatabase.getInstance(applicationContext)

            // The stored rows are read once, before parsing, so the matching below only compares
            // against rows that existed when the job started.
            val existingCameraDeviceList = database.cameraDeviceDao().getAll() as List<CameraDeviceInfo>
            filename = inputData.getString("CAMERA_DATA_FILENAME")
            if (filename == null) {
                Log2.error("Error seeding database - no valid filename", "SeedCameraDeviceUpdateWorker")
                return@withContext Result.failure()
            } else {
                val assetManager: AssetManager = applicationContext.assets
                // Opening an asset that does not exist throws, and the outer catch turns that into
                // a failure result.
                val result = assetManager.open(filename)
                result.use {

                    val cameraDeviceList = mutableListOf<CameraDeviceInfo>()

                    val reader = JsonReader(InputStreamReader(result, Charsets.UTF_8))

                    reader.use {

                        // The whole asset is read into memory as one JSON array, so a malformed
                        // file throws here before any row is written.
                        val json: MutableList<CameraDeviceInfo> = Gson().fromJson(reader, object : TypeToken<MutableList<CameraDeviceInfo>>() {})

                        // Known devices only get their model name refreshed, unknown ones are inserted
                        for (cameraDevice in json) {

                            // A stored row matches only when stream URL, model and manufacturer
                            // are all equal. For example, the same stream URL and model under
                            // another manufacturer counts as new. The stored list is not refreshed
                            // inside the loop, so two file entries with the same three values are
                            // both queued for insertion.
                            val existing = existingCameraDeviceList.find { item -> item.streamUrl == cameraDevice.streamUrl && item.model == cameraDevice.model && item.manufacturer == cameraDevice.manufacturer }

                            if (existing == null) {
                                cameraDeviceList.add(cameraDevice)
                            } else {
                                if (existing.modelName != cameraDevice.modelName) {
                                    // Each change is written at once by the stored row's uid,
                                    // ahead of the batch insert.
                                    database.cameraDeviceDao().updateModelName(existing.uid, cameraDevice.modelName)
                                }
                            }
                        }

                        // Skipping the call avoids an empty insert when every file entry already
                        // has a stored match.
                        if (cameraDeviceList.isNotEmpty()) {
                            database.cameraDeviceDao().insertAll(cameraDeviceList)
                        }
                    }

                }
            }
            Result.success()
        } catch (ex: Exception) {
            Log2.error("Error seeding database", "SeedCameraDeviceUpdateWorker", ex)
            Result.failure()
        }
    }
}
