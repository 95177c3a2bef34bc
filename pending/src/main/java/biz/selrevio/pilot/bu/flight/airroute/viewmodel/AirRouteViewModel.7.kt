/*
 * Backs the air-route flight screen by wrapping optional flight-control controllers and turning
 * screen actions into mission commands, parameter queries, guided-mode waypoints and analytics
 * events. Mission pause, resume and restart go to MissionController, and the results are mirrored
 * into AirRouteStateMachine, which drives the screen's state and TTS callbacks. Each controller
 * field is nullable, so actions fall back to false, null or preset values when a controller is
 * absent. The lateinit dependencies must be assigned before any method that reads them runs, and
 * onCleared removes the listeners and resets the state machine.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import d6.MavComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.telemetry.MavlinkListenerHub
import app.log.Log2
import q3.HeartBeatController
import r7.targetSystemId
import messages.VehicleType
import x5.GlobalPositionTargetBuilder
import x5.MavCmd
import x5.MavFrame
import x5.MissionItem
import x5.MissionItemBuilder
import x5.MissionType

class AirRouteViewModel : ViewModel() {

    companion object {
        private const val TAG = "AirRouteViewModel"
    }

    /**
     * Starts at AUTO and keeps that value until requestThrottleFailSafeMode replaces it with the
     * fetched mode.
     */
    private val _throttleFailSafeMode = MutableStateFlow(ThrottleFailSafeMode.AUTO)

    private var commandController: CommandController? = null
    private var commonController: MavlinkListenerHub? = null
    private var gpsController: GpsController? = null
    private var heartBeatController: HeartBeatController? = null
    private var missionController: MissionController? = null
    private var parameterController: ParameterController? = null
    private var cameraController: CameraController? = null

    /**
     * Reading this or the other lateinit fields before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rcuRepository: RcuRepository

    private lateinit var airRouteStateMachine: AirRouteStateMachine

    private lateinit var _downloadedMission: MutableStateFlow<List<MissionItem>?>

    private lateinit var eventReportHandle: EventReportHandle

    // TTS控制器引用
    private lateinit var airRouteTtsController: AirRouteTtsController
    /**
     * Tracks registration so that onCleared unregisters the TTS controller only when it was
     * registered, and only once.
     */
    private var isTtsCallbackRegistered = false

    override fun onCleared() {
        super.onCleared()
        gpsController?.removeGpsListener(gpsListener)
        missionController?.removeMissionListener(missionListener)
        cameraController?.let {
            // The contains check makes removal a no-op when the listener was never added.
            if (it.listeners.contains(cameraListener)) {
                it.listeners.remove(cameraListener)
            }
        }
        commonController?.let {
            if (it.windListeners.contains(windListener)) {
                it.windListeners.remove(windListener)
            }
        }

        // 释放TTS资源
        if (isTtsCallbackRegistered) {
            airRouteStateMachine.unregisterCallback(airRouteTtsController)
            isTtsCallbackRegistered = false
            Log2.debug("TTS callback unregistered on clear", TAG)
        }
        // Runs on every clear, whether or not the TTS callback was registered, so onCleared always
        // reads the lateinit airRouteStateMachine.
        airRouteStateMachine.reset()
    }

    /**
     * Pause the current mission
     */
    suspend fun pauseMission(): Boolean {
        // A missing controller counts as failure, and the state machine records the pause only
        // when the vehicle accepted it.
        val succeed = missionController?.pauseMission() ?: false
        if (succeed) {
            airRouteStateMachine.onMissionPaused()
        }
        return succeed
    }

    fun reportMissionFileTransfer(
        operationType: String,
        fileFormat: String,
        routeType: String?,
        success: Boolean,
        missionId: Long?,
        mavType: String?,
        errorCode: String?
    ) {
        // The result maps the success flag to SUCCESS or FAIL, and nullable arguments go into
        // extFields as null values rather than being dropped.
        eventReportHandle.reportEvent(
            AirRouteEvent.AnalyticsEvent(
                result = if (success) {
                    AirRouteEvent.AnalyticsEvent.Result.SUCCESS
                } else {
                    AirRouteEvent.AnalyticsEvent.Result.FAIL
                },
                extFields = mapOf(
                    "operationType" to operationType,
                    "fileFormat" to fileFormat,
                    "routeType" to routeType,
                    "missionId" to missionId,
                    "mavType" to mavType,
                    "errorCode" to errorCode
                )
            ),
            AirRouteEvent.EventType.MISSION_FILE_TRANSFER.value
        )
    }

    /**
     * Without a parameter controller this returns 1 instead of querying the vehicle.
     */
    suspend fun requestFenceAction() =
        if (parameterController == null) 1 else parameterController!!.getFenceAction()

    /**
     * Returns null when there is no controller, and 0 for RoverBoat or SubMarine without any
     * parameter read; every other vehicle type is queried.
     */
    suspend fun requestFenceAltMax() =
        if (parameterController == null) {
            null
        } else if (vehicleType in listOf(VehicleType.RoverBoat, VehicleType.SubMarine)) {
            0
        } else {
            parameterController!!.getFenceAltMax()
        }

    suspend fun requestFenceType() =
        parameterController?.getFenceType()

    fun requestStickMode() {
        // Returns silently when the RCU service controller is unavailable, so no coroutine is
        // launched.
        val ctrl = rcuRepository.getRcuServiceController() ?: return
        viewModelScope.launch {
            stickModeRequest(ctrl, this@AirRouteViewModel)
        }
    }

    fun requestThrottleFailSafeMode() {
        viewModelScope.launch {
            // Replaces whatever value the flow held with the freshly fetched mode, so collectors
            // see the update.
            _throttleFailSafeMode.update { getThrottleFailSafeMode() }
        }
    }

    /**
     * Restart the current mission
     */
    suspend fun restartMission(): Boolean {
        // Fails fast when there is no mission controller, before any local state is touched.
        missionController ?: return false
        resetLocalMissionSeq()
        val missionSize = _downloadedMission.value?.size ?: 0
        // Seeds the state machine with the downloaded mission size, or 0 when nothing was
        // downloaded. This happens before startMission, so the state machine is already marked
        // resumed even if the start call returns false.
        airRouteStateMachine.setInitData(missionSize)
        airRouteStateMachine.onMissionResumed()
        return missionController!!.startMission()
    }

    /**
     * Resume the paused mission
     */
    suspend fun resumeMission(): Boolean {
        val succeed = missionController?.resumeMission() ?: false
        if (succeed) {
            airRouteStateMachine.onMissionResumed()
        }
        return succeed
    }

    fun setGuidedModeWayPoint(latLng: LatLng, alt: Float) {
        viewModelScope.launch {
            // The mode string is compared directly, so GUIDED is commanded only when the vehicle
            // reports another mode.
            if (heartBeatController?.vehicleInfo?.flightMode != "GUIDED") {
                commandController?.setFlightMode(FlightMode.GUIDED)
            }
            val type = vehicleType
            // Fixed-wing and VTOL vehicles receive a MISSION_ITEM waypoint, while every other
            // type, including a null type, receives a position target.
            if (type == VehicleType.FixedWing || type == VehicleType.VTOL) {
                commandController?.let { cmdCtrl ->
                    val msg = MissionItemBuilder().apply {
                        target_system = targetSystemId()
                        target_component = 1u
                        mission_type = MavEnumValue.fromValue(MissionType.MISSION.value)
                        frame = MavEnumValue.fromValue(MavFrame.GLOBAL_RELATIVE_ALT.value)
                        command = MavEnumValue.fromValue(MavCmd.NAV_WAYPOINT.value)
                        current = 2u // fly-to-here
                        autocontinue = 1u
                        // Latitude and longitude are sent as degrees times 10^7, so 31.2345678
                        // becomes 312345678.
                        x = (latLng.latitude * 1E7f).toInt()
                        y = (latLng.longitude * 1E7f).toInt()
                        z = alt
                        seq = 0u
                    }.build()
                    // Fixed-wing and VTOL waypoints are sent with the mission-planner component
                    // id, and the other branch uses the autopilot component id.
                    cmdCtrl.sender.send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toByte(), msg)
                }
            } else {
                commandController?.let { cmdCtrl ->
                    val msg = GlobalPositionTargetBuilder().apply {
                        coordinate_frame = MavEnumValue.fromValue(MavFrame.GLOBAL_RELATIVE_ALT.value)
                        type_mask = MavBitmaskValue.fromValue(65016u)
                        lat_int = (latLng.latitude * 1E7f).toInt()
                        lon_int = (latLng.longitude * 1E7f).toInt()
                        this.alt = alt
                    }.build()
                    cmdCtrl.sender.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), msg)
                }
            }
            // The event is always reported as SUCCESS, with the altitude and the vehicle type
            // name, or UNKNOWN when the type is null.
            eventReportHandle.reportEvent(
                AirRouteEvent.AnalyticsEvent(
                    result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                    extFields = mapOf(
                        "altitude" to alt,
                        "vehicleType" to (type?.name ?: "UNKNOWN")
                    )
                ),
                AirRouteEvent.EventType.FLY_TO_HERE.value
            )
        }
    }

}
