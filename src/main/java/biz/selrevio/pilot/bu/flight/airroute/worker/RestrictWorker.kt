/*
 * Seeds the database with no-fly restrictions stored as JSON in the app's assets. The directory to
 * list comes from the worker's input data under KEY_FILENAME. Each listed file is opened from the
 * airport asset folder, parsed by Gson into a list of Restrict and stored through
 * restrictDao().insertList. All of this runs on Dispatchers.IO, with info logging at each step.
 */
package biz.selrevio.pilot.bu.flight.airroute.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import biz.selrevio.pilot.airspace.database.AppDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict

class RestrictWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams){

    companion object {
        const val KEY_FILENAME = "NO_FLY_FILES"
        const val NO_FLY_FILES = "airport"
        private const val TAG = "RestrictWorker"
    }

    // Seeds the database with the no-fly restrictions bundled as JSON assets.
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val directory = inputData.getString(KEY_FILENAME)
            Log2.info("directory: ${directory}", TAG)
            // A missing input string ends the job with failure before any asset is touched.
            if (directory == null) return@withContext Result.failure()
            val fileNames = applicationContext.assets.list(directory)
            // Interpolating the array prints only its identity, and the next log prints its
            // contents.
            Log2.info("fileNames: ${fileNames}", TAG)
            if (fileNames == null) return@withContext Result.failure()
            Log2.info("fileName list: ${fileNames.toList()}", TAG)
            // With an empty listing this loop does nothing and the job still reports success.
            fileNames.forEach { fileName ->
                Log2.info("filename: ${fileName}", TAG)
                if (fileName == null) {
                    Log2.info("Error seeding database - no valid filename", TAG)
                    return@forEach
                }

                applicationContext.assets.open("${NO_FLY_FILES}/${fileName}").use { inputStream ->
                    JsonReader(inputStream.reader()).use { jsonReader ->
                        val restrictList: List<Restrict> = Gson().fromJson(
                            jsonReader,
                            object : TypeToken<List<Restrict>>() {}
                        )
                        // Each file's list is inserted before the next file is read, so rows from
                        // earlier files stay in place if a later one fails.
                        val restrictDao = AppDatabase.getInstance(applicationContext).restrictDao()
                        restrictDao.insertList(restrictList)

                        // The whole parsed list is logged, so the debug output grows with the
                        // file's size.
                        Log2.debug("Restrict list: ${restrictList}", TAG)
                    }
                }
            }
            Result.success()
        } catch (ex: Exception) {
            Log2.error("Error seeding database", TAG, ex)
            Result.failure()
        }
    }

}
