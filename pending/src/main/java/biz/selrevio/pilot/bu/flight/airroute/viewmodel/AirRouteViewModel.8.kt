/*
 * A view model that passes air-route actions to the flight-controller services. It sets the active
 * mission item, restores gimbal pitch and waypoint speed before a saved mission resumes, checks
 * camera parameters for survey routes, and stores map type and fly-here height. Every controller
 * call uses a safe call, so while a controller is null its step does nothing. The lateinit flows
 * must be assigned before any method reads them. Waypoint jumps and breakpoint resumes are also
 * reported to the route state machine.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autopilot.AutopilotType
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.preferences.UserPreferencesRepository
import camera.Manufacturer
import com.divpundir.mavlink.definitions.common.MavMountMode
import com.divpundir.mavlink.definitions.common.MissionCurrent
import com.divpundir.mavlink.definitions.common.MissionState
import heartbeat.HeartBeatController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import map.OutputMode
import messages.VehicleType

class AirRouteViewModel @Inject constructor(private val app: Application) : ViewModel() {

    private var commandController: CommandController? = null
    private var heartBeatController: HeartBeatController? = null
    private var missionController: MissionController? = null
    private var parameterController: ParameterController? = null
    private val userPreferencesRepository: UserPreferencesRepository
    private val airRouteRepository: AirRouteRepository
    private val airRouteStateMachine: AirRouteStateMachine

    private lateinit var _mapTypeState: MutableStateFlow<OutputMode>
    private lateinit var _missionCurrent: MutableStateFlow<MissionCurrent?>
    private lateinit var _continueFlySeq: MutableStateFlow<Int>

    private lateinit var _flyHereHeight: MutableStateFlow<Float>

    private val loiterRadius: StateFlow<Float?>

    /**
     * Runs in the view-model scope, so it returns before the controller call finishes.
     */
    fun setMissionCurrent(
        seq: UInt,
        reset: Boolean,
    ) {
        Log2.debug("setMissionCurrent, seq: $seq, reset: $reset", "AirRouteViewModel")
        viewModelScope.launch {
            missionController?.setCurrentItem(seq, reset)
            // Only a reset tells the state machine about the jump; the mission sequence is first
            // mapped to a waypoint number through getWayPointNum.
            if (reset){
                val waypointNum = getWayPointNum(seq.toInt())
                airRouteStateMachine.onWaypointJumped(waypointNum)
            }

            // Returns without touching the camera when no MissionCurrent has arrived yet or its
            // state is null.
            val missionState = _missionCurrent.value?.missionState?.value ?: return@launch
            if (missionState == MissionState.NO_MISSION.value ||
                missionState == MissionState.UNKNOWN.value) {
                return@launch
            }
            // Reached only while a mission is loaded and its state is known; trigger-by-distance
            // is cleared and any image capture stops.
            commandController?.resetCameraTriggerDistance()
            commandController?.stopImageCapture()
        }
    }

    /**
     * Reads the saved mission and prepares the aircraft for the route type before the breakpoint
     * jump.
     */
    suspend fun setMissionCurrentAndAction() {
        val mission = userPreferencesRepository.getMission()
        Log2.debug("type: ${mission?.route?.type == RouteType.SURVEY.ordinal}", "ResumeMission")
        // Points the gimbal straight down before resuming
        suspend fun resetGimbalPhoto(){
            val gimbalPitchAngle = -90f
            val mavlinkTarget = MavMountMode.MAVLINK_TARGETING.value.toFloat()
            commandController?.mountControl(gimbalPitchAngle, mavlinkTarget)
        }

        // Types are compared by ordinal. A null mission or route goes to the empty else branch and
        // skips straight to the breakpoint steps.
        when(mission?.route?.type){
            RouteType.SURVEY.ordinal, RouteType.CORRIDOR.ordinal ->{
                resetGimbalPhoto()
            }
            RouteType.TILT.ordinal -> {
                // Matching the TILT ordinal means mission is non-null here; the cast throws if a
                // tilt-typed route is not a TiltRoute.
                val route = mission!!.route as TiltRoute
                val index = findCollectionIndex(route.items, _continueFlySeq.value)
                Log2.debug("syncResumeMissionState index: $index seq: ${_continueFlySeq.value} size: ${route.items.size}", "ResumeMission")
                Log2.debug("seq: ${airRouteRepository.getMissionSeq(_continueFlySeq.value)}", "ResumeMission")
                if (index != null){
                    // The first collection item points the gimbal down at -90 and uses the global
                    // transitional speed. Later items use the route's pitch and tilt speed.
                    val pitch = if (index == 0) -90f else route.gimbalPitchAngle
                    val mavlinkTarget = MavMountMode.MAVLINK_TARGETING.value.toFloat()
                    val result = commandController?.mountControl(pitch, mavlinkTarget)
                    val speed = if (index != 0) route.tiltSpeed else mission.config.globalTransitionalSpeed
                    Log2.debug("result: $result index: $index speed: $speed", "ContinueFly")
                    // The speed is scaled by 100 before the check, so 5 becomes 500.
                    parameterController?.isWpnavSpeedValid(speed * 100)
                }
            }
            else -> {}
        }

        // Runs for every route type, after any gimbal and speed setup.
        airRouteStateMachine.onJumpToBreakpoint()
        Log2.debug("resetLocalMissionSeq", "ResumeMission")
        resetLocalMissionSeq()
    }

    /**
     * Returns early unless the route is a SurveyRoute, the autopilot is ArduPilot and the camera
     * manufacturer ordinal is SIYI. Only then can a reboot follow.
     */
    suspend fun setSurveyCameraParameter(mission: Mission2){
        val surveyRoute = mission.route as? SurveyRoute ?: return
        Log2.debug("setParam?, ${surveyRoute.surveyCameraInfo?.manufacturer == Manufacturer.SIYI.ordinal}", "AirRouteViewModel")
        if (heartBeatController?.vehicleState?.autopilotType != AutopilotType.ARDUPILOTMEGA){
            return
        }

        if (surveyRoute.surveyCameraInfo?.manufacturer != Manufacturer.SIYI.ordinal) return
        if (parameterController?.checkAllParamsNeedReboot() == true){
            rebootFlight()
        }
    }

    /**
     * True only for VTOL or fixed-wing vehicles with a known loiter radius.
     */
    fun showLoiterCircle() =
        (getVehicleType() == VehicleType.VTOL || getVehicleType() == VehicleType.FixedWing) &&
                loiterRadius.value != null

    fun updateFlyHereHeight(height: Float) {
        _flyHereHeight.update { height }
    }

    fun updateMapType(type: OutputMode) {
        Log2.debug("updateMapType, type: $type, mapTypeValue: ${_mapTypeState.value}", "AirRouteViewModel")
        // Writes the preference only when the type differs from the current flow value. This
        // method never sets the flow itself.
        if (type != _mapTypeState.value) {
            viewModelScope.launch {
                userPreferencesRepository.updateMapType(type)
            }
        }
    }

    fun updateMission(mission: Mission2) {
        airRouteRepository.updateMission(mission)
    }

}
