/*
 * Seeds the database with flight parameters stored as JSON in the app's assets. The directory to
 * list comes from the worker's input data under KEY_FILENAME. Each listed file is opened from the
 * flight_param asset folder, parsed by Gson into one FlightParams object and stored through
 * planeDao().insertFlightParam. All of this runs on Dispatchers.IO.
 */
package biz.selrevio.pilot.bu.flight.airroute.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2

class FlightParamWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams){

    companion object {
        const val KEY_FILENAME = "FLIGHT_PARAM"
        const val FLIGHT_PARAM = "flight_param"
        const val WORK_TAG = "FlightParamWorker"
        private const val TAG = WORK_TAG
    }

    // Seeds the database with the flight parameters bundled as JSON assets.
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing input string ends the job with failure before any asset is touched.
            val directory = inputData.getString(KEY_FILENAME)?:return@withContext Result.failure()
            // An empty listing skips the loop and still returns success, so an empty folder seeds
            // nothing.
            val fileNames = applicationContext.assets.list(directory) ?: return@withContext Result.failure()
            fileNames.forEach { fileName ->
                if (fileName == null) {
                    Log2.info("Error seeding database - no valid filename", TAG)
                    return@forEach
                }

                // The nested use blocks close the reader and the stream even when Gson or the
                // insert throws.
                applicationContext.assets.open("${FLIGHT_PARAM}/${fileName}").use { inputStream ->
                    JsonReader(inputStream.reader()).use { jsonReader ->
                        val flightParamList: FlightParams = Gson().fromJson(
                            jsonReader,
                            object : TypeToken<FlightParams>() {}
                        )
                        // Each file is inserted as soon as it is parsed, so rows from earlier
                        // files stay in place if a later file fails.
                        val flightParamDao = AppDatabase.getInstance(applicationContext).planeDao()
                        flightParamDao.insertFlightParam(flightParamList)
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
