package biz.selrevio.pilot.app.viewmodels

import app.log.Log2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.toMavlinkPolygonFence
import mavlink.MissionType
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionUploader
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionItemInt
import kotlinx.coroutines.coroutineScope

class RestrictAreaUploader(
    private val viewModel: FpvViewModel,
    private val latLng: LatLng,
    private val radius: Int
) {

    suspend operator fun invoke() {

        val restricts = viewModel.airRouteRepository.getRestrictArea(
            latLng.latitude,
            latLng.longitude,
            radius
        )

        // All areas go into one FENCE upload; an empty result uploads nothing.
        val fence = mutableListOf<MissionItemInt>()
        for (restrict in restricts) {

            val mission = restrict.toMavlinkPolygonFence(true)

            Log2.debug("uploadRestrictArea mission size: ${mission.size}", "FpvViewModel")

            fence += mission

        }

        if (fence.isNotEmpty()) {
            // With no missionController the upload is skipped, and the result callback is ignored.
            viewModel.missionController?.uploadMission(
                MissionType.FENCE,
                fence.mapIndexed { i, item -> item.copy(seq = i.toUShort()) }
            ) { }
        }

    }

}

/**
 * Written for the rebuild: the upload in the form RestrictAreaUploader calls it. The controller's
 * own uploader (MissionUploader: the count, then each item the autopilot requests) sends
 * [missions], then [onUploaded] runs; the result is the autopilot's answer.
 */
internal suspend fun MissionController.uploadMission(
    missionType: MavMissionType,
    missions: List<MissionItemInt>,
    onUploaded: suspend () -> Unit,
): MavMissionResult = uploadMission(missionType, missions) { count, type ->
    with(MissionUploader(count, null, this, type)) { coroutineScope { invoke() } }
    onUploaded()
}
