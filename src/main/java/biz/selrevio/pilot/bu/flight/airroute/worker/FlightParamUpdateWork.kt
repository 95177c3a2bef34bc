package biz.selrevio.pilot.bu.flight.airroute.worker

import androidx.work.ListenableWorker

/**
 * Stand-in written for the rebuild: the work body of FlightParamUpdateWorker (`doWorkBlock`) is
 * not in the first commit. It reports failure, so WorkManager records the update as not done
 * instead of a success that changed nothing.
 */
internal fun doWorkBlock(worker: FlightParamUpdateWorker): ListenableWorker.Result = ListenableWorker.Result.failure()
