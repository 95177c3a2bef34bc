/*
 * Coordinates route and geofence operations with the flight controller's mission service, and
 * reports each clear and download outcome as an analytics event. The mission, parameter and
 * heartbeat controllers are nullable handles, and operations that need one return false or an
 * empty list when it is absent. For a resumed flight to be allowed, the continue-fly state has to
 * agree across the flows, the mission repository and the stored preferences. On builds whose
 * flavor is not "uav", clearing fences also resets the fence parameters.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel

import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.pilot.BuildConfig
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.FenceType
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences

import app.log.Log2

import heartbeat.AutopilotType

import callback.ValueCallback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import vehicle.VehicleState

import mission.MissionType
import mission.MissionResult

class AirRouteViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {

    /**
     * Zero means no resume point, and checkContinueFly only goes on when this is above zero.
     */
    private var _continueFlySeq = MutableStateFlow(0)
    /**
     * Must be non-null for checkContinueFly to succeed.
     */
    private var _globalPosition = MutableStateFlow<Any?>(null)
    // 已上传任务的起飞安全高度
    private var _uploadedMissionSecurityHeight: MutableStateFlow<Float> = MutableStateFlow(120f)


    private var heartBeatController: VehicleState?=null
    private var parameterController: ParameterController?=null
    private var missionController: MissionController?=null

    /**
     * Only ArduPilotMega autopilots are version-gated: their flight software version must be at
     * least v4_4, or the version is logged and false is returned. Every other autopilot type
     * returns true. The repository must be a MavFlyControlRepository, and its controller and the
     * heartbeat controller must be present.
     */
    private fun supportCameraProtocol(): Boolean {
        val fcDevice = flyControlRepository as MavFlyControlRepository
        val controller = fcDevice.getFlyController()!! as FlyController
        val verInfo = controller.autopilotVersion
        val heartBeatInfo = heartBeatController!!.heartbeat
        if (heartBeatInfo.autopilotType == AutopilotType.ARDUPILOTMEGA) {
            val v4_4 = 67371263
            if (verInfo.flightSwVersion < v4_4) {
                Log2.log("versionInfo.flightSwVersion: ${verInfo.flightSwVersion.toUInt()}, v44: $v4_4", "AirRouteViewModel")
                return false
            }
        }
        return true
    }

    /**
     * Cancels the running upload job if both a controller and a job exist, and otherwise does
     * nothing.
     */
    suspend fun cancelUploadMission() {
        missionController?.uploadJob?.cancel()
    }

    /**
     * Cancels the mission job if both a controller and a job exist, and otherwise does nothing.
     */
    suspend fun cancelDownloadMission() {
        missionController?.missionJob?.cancel()
    }

    /**
     * Returns true only when all of these hold: a resume sequence, a position and local mission
     * items exist; the mapped mission sequence is positive; a heartbeat is available; and a saved
     * continue-fly mission exists that matches the current autopilot type, vehicle type and items.
     */
    suspend fun checkContinueFly(): Boolean {
        if (_continueFlySeq.value > 0 && _globalPosition.value != null
            && airRouteRepository.currentMissionItems.value.isNotEmpty()
            && getMissionSeq(_continueFlySeq.value) > 0) {
            val heartBeatInfo = heartBeatController?.heartbeat ?: return false
            val vehicleType = heartBeatInfo.vehicleType
            val autoPilotType = heartBeatInfo.autopilotType
            val mission = userPreferencesRepository.getContinueFlyMission() ?: return false
            // This runs before the match check, so the saved takeoff height replaces the default
            // of 120 even when the check then fails.
            _uploadedMissionSecurityHeight.update { mission.config.takeOffSecurityHeight }
            val check = mission.sameCheck(autoPilotType, vehicleType, airRouteRepository.currentMissionItems.value)
            // A mismatch discards both the resume point and the saved mission, so later checks
            // stop early.
            if (!check) {
                resetLocalMissionSeq()
                userPreferencesRepository.setContinueFlyMission(null)
                Log2.write("check fail: ${userPreferencesRepository.getContinueFlyMission()} ${_continueFlySeq.value}", "ContinueFly")
                return false
            }
            return true
        }
        return false
    }

    suspend fun clearAllFence(): Boolean {
        // Parameters are changed only after the controller accepted the clear, and a failed clear
        // leaves the fence settings untouched.
        val result = clearMission(MissionType.FENCE)
        if (result && BuildConfig.PRODUCT_FLAVOR != "uav") {
            parameterController?.checkFenceEnable(false)
            // The bitmask is built from a one-element list, so only that fence type's bits are
            // set.
            parameterController?.checkFenceType(FenceType.getBitMask(listOf(FenceType.INCLUSION_EXCLUSION_CIRCLE_POLYGON)))
        }
        return result
    }

    /**
     * Success means exactly MAV_MISSION_ACCEPTED, and any other result is reported as FAIL. With
     * no controller it returns false and reports nothing.
     */
    suspend fun clearMission(mavMissionType: MissionType = MissionType.MISSION): Boolean {
        val controller = missionController ?: return false
        val result = controller.clearMission(mavMissionType)
        val isSuccess = result == MissionResult.MAV_MISSION_ACCEPTED
        // Any type other than MISSION, not only FENCE, is reported as a fence clear.
        val eventType = if (mavMissionType != MissionType.MISSION) AirRouteEvent.EventType.FENCE_FC_CLEAR.value else AirRouteEvent.EventType.MISSION_FC_CLEAR.value
        eventReportHandle.reportEvent(AirRouteEvent.AnalyticsEvent(
            result = if (isSuccess) AirRouteEvent.AnalyticsEvent.Result.SUCCESS else AirRouteEvent.AnalyticsEvent.Result.FAIL,
            params = mapOf("missionType" to mavMissionType.name)
        ), eventType)
        return isSuccess
    }

    /**
     * The type defaults to MISSION. An empty result counts as failure, so a download with no items
     * reports FAIL. Without a controller it returns an empty list and reports nothing.
     */
    suspend fun downloadFence(mavMissionType: MissionType = MissionType.MISSION, onDownloadCallback: ValueCallback?): List<*> {
        val controller = missionController ?: return emptyList<Any?>()
        val startTime = System.currentTimeMillis()
        val polyFenceMapList = controller.executeMissionJob(mavMissionType, onDownloadCallback = onDownloadCallback)
        // Wall-clock time of the whole job, reported both as the event duration and as a
        // parameter.
        val durationTime = System.currentTimeMillis() - startTime
        val isSuccess = polyFenceMapList.isNotEmpty()
        eventReportHandle.reportEvent(AirRouteEvent.AnalyticsEvent(
            result = if (isSuccess) AirRouteEvent.AnalyticsEvent.Result.SUCCESS else AirRouteEvent.AnalyticsEvent.Result.FAIL,
            durationTime = durationTime,
            params = mapOf(
                "vertexCount" to polyFenceMapList.size,
                "downloadDuration" to durationTime
            )
        ), AirRouteEvent.EventType.FENCE_FC_DOWNLOAD.value)
        return polyFenceMapList
    }

    companion object

}
