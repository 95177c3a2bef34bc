/*
 * Seeds the restrict database from one bundled airport JSON file named in the work input. doWork
 * runs on the IO dispatcher, checks the name against the assets' airport folder, parses the file
 * with Gson into Restrict entries and inserts them through the restrict DAO. A name that is not
 * found, or any exception, ends as Result.failure.
 */
package biz.selrevio.pilot.bu.flight.airroute.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2

class SingleRestrictWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

	companion object {
		const val KEY_NOFLY_SINGLE_FILENAME = "NO_FLY_SINGLE_FILE"
		private const val TAG = "RestrictWorker"
	}

	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		try {
			val filename = inputData.getString(KEY_NOFLY_SINGLE_FILENAME)
			val assetFilePaths = applicationContext.assets.list("airport")

			Log2.debug("filename: $filename, airport list: $assetFilePaths", TAG)

			// A null filename or a null asset listing both fail this check, because the result is
			// compared with true.
			if (assetFilePaths?.contains(filename) == true) {
				applicationContext.assets.open("airport/$filename").use { inputStream ->
					JsonReader(inputStream.reader()).use { jsonReader ->
						val restrictType = object : TypeToken<List<Restrict>>() {}
						val noflyEntities: List<Restrict> = Gson().fromJson(jsonReader, restrictType)

						// insert target airport to restrict database
						AppDatabase.getInstance(applicationContext).restrictDao().insertList(noflyEntities)

						Log2.info("Restrict list: $noflyEntities", TAG)
					}
				}
				Result.success()
			} else {
				Log2.debug("Error seeding database - no valid filename", TAG)
				Result.failure()
			}
		} catch (e: Exception) {
			Log2.error("Error seeding database", TAG, e)
			Result.failure()
		}
	}

}
