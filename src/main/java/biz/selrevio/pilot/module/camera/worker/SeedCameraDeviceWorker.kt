/*
 * Seeds the camera name table from every CameraName enum entry, then makes sure each stored name
 * has a matching setting row. Names are inserted first and read back, so the setting rows can use
 * the ids the database holds. Any exception ends the job with a failure result.
 */
package biz.selrevio.pilot.module.camera.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraNameEntity
import biz.selrevio.pilot.camera.model.CameraSettingEntity
import biz.selrevio.pilot.airspace.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2

class SeedCameraDeviceWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val database = AppDatabase.getInstance(applicationContext)
            val nameDao = database.cameraNameDao()
            val settingDao = database.cameraSettingDao()

            // Each enum entry becomes an entity built from its enum name and its identifier.
            val list = CameraName.entries.map { CameraNameEntity(it.name, it.identifier) }
            nameDao.insert(list)

            // Reading back all rows, not just the list above, also covers names stored by earlier
            // runs and gives their database ids.
            val all = nameDao.getAll()

            // Every camera name gets a setting row if it has none yet
            for (entity in all) {
                val setting = settingDao.findByCameraNameId(entity.id)
                if (setting == null) {
                    // A new setting starts with the value 0. Rows that already exist are left
                    // untouched, so running the worker again does not overwrite them.
                    settingDao.save(CameraSettingEntity(entity.id, 0))
                }
            }

            Log2.info("camera name and setting seeded", "SeedCameraDeviceWorker")

            Result.success()
        } catch (ex: Exception) {
            Log2.error("Error seeding camera name and setting", "SeedCameraDeviceWorker", ex)
            Result.failure()
        }
    }
}
