/*
 * A WorkManager coroutine worker whose doWork moves onto the IO dispatcher and passes this worker
 * to doWorkBlock, so that call's Result becomes the outcome WorkManager records for the job.
 */
package biz.selrevio.pilot.bu.flight.airroute.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightParamUpdateWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams){

    companion object {
        const val KEY_FILENAME = "FLIGHT_PARAM"
        const val FLIGHT_PARAM = "flight_param"
        const val WORK_TAG = "FlightParamUpdateWorker"
        private const val TAG = WORK_TAG
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        doWorkBlock(this@FlightParamUpdateWorker)
    }

}
