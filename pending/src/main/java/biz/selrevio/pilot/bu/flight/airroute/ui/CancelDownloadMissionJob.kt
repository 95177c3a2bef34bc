package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * A null job is skipped, but the model cancel still runs.
 */
internal suspend fun cancelDownloadMissionJob(downloadJob: Ref.ObjectRef<Job?>, model: AirRouteViewModel) {
    // Stop the local download coroutine before telling the vehicle side to cancel
    downloadJob.element?.cancel(null)
    model.cancelDownloadMission()
}
