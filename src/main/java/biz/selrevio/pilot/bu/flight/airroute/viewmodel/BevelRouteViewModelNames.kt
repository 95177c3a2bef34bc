package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.app.viewmodels.uploadMission
import app.camera.CameraFirmware
import app.log.Log2
import app.rcu.RcuServiceController
import biz.selrevio.camera.controller.ControllerMarker
import biz.selrevio.camera.controller.MeasureListener
import biz.selrevio.camera.controller.SiyiCameraController
import biz.selrevio.camera.file.manufacture.CameraFileApi
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng
import biz.selrevio.protocol.bu.rcu.StickMode
import camera.media.CameraFileCountResult
import camera.media.CameraMediaListResult
import camera.media.MediaType
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.AutopilotVersion
import com.divpundir.mavlink.definitions.common.MavFrame
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.common.MissionItemInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Written for the rebuild: the names BevelRouteViewModel uses for its listeners, collectors and
// coroutines (the first commit's pieces under other names) and for members that the camera,
// fly-controller and mission classes carry under other names.

/** Battery charge and voltage, as BevelRouteBatteryListener fills them in. */
typealias BatteryState = BatteryInfo

/** The last GPS_RAW_INT. */
typealias RawGps = com.divpundir.mavlink.definitions.common.GpsRawInt

internal typealias LaserListener = BevelRouteLaserListener

internal typealias RouteCameraCollector = CameraFileApiCollector

internal typealias FlyConnectionCollector = FlyControlConnectionCollector

/**
 * Keeps the view model's state in step while it lives: the area unit from the settings, and the
 * route parameters (stage, range, finish action, waypoints, direction, distances) into the
 * current mission.
 */
internal suspend fun syncStatus(viewModel: BevelRouteViewModel) = coroutineScope {
    launch { viewModel.collectAreaUnitIndex() }
    launch { viewModel.collectBevelRouteStage() }
    launch { viewModel.collectRangDistance() }
    launch { viewModel.collectFinishAction() }
    launch { viewModel.collectMissionItems() }
    launch { viewModel.collectRouteDirection() }
    launch { viewModel.collectRouteToSubjectDistance() }
    launch { viewModel.collectSubjectToObjectDistance() }
}

/** First part of creating a mission: load the camera's hardware data. */
internal suspend fun missionPart1(viewModel: BevelRouteViewModel) = viewModel.loadCameraHardwareInfo()

/** Second part of creating a mission: switch the camera's laser ranging on. */
internal suspend fun missionPart2(viewModel: BevelRouteViewModel) = viewModel.setLaserMeasureStatus()

/** Reads the stick mode from the remote controller; when it does not answer, the old mode stays. */
internal suspend fun syncStickMode(rcu: RcuServiceController, viewModel: BevelRouteViewModel) {
    try {
        viewModel.updateStickMode(rcu)
    } catch (e: IllegalStateException) {
        Log2.warn("syncStickMode: ${e.message}", BevelRouteViewModel.TAG)
    }
}

/** The stick mode the remote controller reports; throws when it does not answer. */
internal suspend fun RcuServiceController.fetchStickMode(): StickMode =
    getStickMode() ?: throw IllegalStateException("no stick mode from the remote controller")

/** The lens type (CameraLensType ordinal) of a camera parameter entry. */
internal val CameraHardwareParameter.lensType: Int get() = cameraLensType

/** The firmware the camera last reported (the controller must be a SIYI camera controller). */
internal fun ControllerMarker.getCameraFirmware(): CameraFirmware = (this as SiyiCameraController).cameraFirmware

internal fun ControllerMarker.removeLaserListener(listener: MeasureListener) =
    (this as SiyiCameraController).removeLaserListener(listener)

/**
 * Switches the camera's laser ranging on or off. No camera command for it is known in the tree
 * (as for the other requests SiyiCameraController reports as not supported): a warning is logged,
 * nothing is sent, and the result is false.
 */
internal suspend fun ControllerMarker.setAutoFocusAsync(enabled: Boolean): Boolean {
    Log2.warn("setAutoFocusAsync($enabled) not supported", "SiyiCameraController")
    return false
}

/** The AUTOPILOT_VERSION the fly controller last received. */
internal fun FlyController.getAutopilotVersion(): AutopilotVersion = autopilotVersion

/** A MAVLink software version (major.minor.patch in the three high bytes) as text, e.g. 4.3.7. */
internal fun UInt.v2String(): String = "${shr(24) and 0xffu}.${shr(16) and 0xffu}.${shr(8) and 0xffu}"

/** The number of items the autopilot holds for [missionType]. */
internal suspend fun MissionController.getMissionCount(missionType: MavMissionType): UShort =
    getAutoPilotValue(missionType)

/**
 * Uploads [missionItems] as MISSION_ITEM_INT (positions in 1e7 degrees, other frames' x/y as
 * they are) through the controller's own uploader (MissionUploader: the count, then each item the
 * autopilot requests). Returns the autopilot's answer. The uploader's progress is a percentage,
 * which no [BevelUploadStage] stands for, so [onProgress] is not called.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun MissionController.uploadMission(
    missionType: MavMissionType,
    missionItems: List<MissionItem>,
    onProgress: (BevelUploadStage) -> Unit,
): MavMissionResult {
    val items = missionItems.map {
        val global = it.frame.value != MavFrame.MISSION.value
        MissionItemInt(
            targetSystem = it.targetSystem,
            targetComponent = it.targetComponent,
            seq = it.seq,
            frame = it.frame,
            command = it.command,
            current = it.current,
            autocontinue = it.autocontinue,
            param1 = it.param1,
            param2 = it.param2,
            param3 = it.param3,
            param4 = it.param4,
            x = if (global) it.x.toDouble().toMavlinkLatOrLng().toInt() else it.x.toInt(),
            y = if (global) it.y.toDouble().toMavlinkLatOrLng().toInt() else it.y.toInt(),
            z = it.z,
            missionType = MavEnumValue.of(missionType),
        )
    }
    // RestrictAreaUploader's form: the controller's MissionUploader sends the items.
    return uploadMission(missionType, items) {}
}

/** The number of files of [mediaType] in [dir] (null when the answer is not a count). */
internal suspend fun CameraFileApi.getFileCount(mediaType: MediaType, dir: String): CameraFileCountResult? =
    getFileCount(mediaType, dir) as? CameraFileCountResult

/** The first [nums] files of [mediaType] in [dir] (null when the answer is not a media list). */
internal suspend fun CameraFileApi.getMediaList(mediaType: MediaType, dir: String, nums: Int): CameraMediaListResult? =
    getMediaList(mediaType, dir, nums) as? CameraMediaListResult

/** Sets the laser range of the reference taken with the last picture. */
internal fun DroneRangInfo.setRangDistance(value: Double) {
    rangDistance = value
}
