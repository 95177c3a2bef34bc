/*
 * A Hilt view model for the air route screen that passes drone telemetry and settings flows from
 * the injected repositories to the UI. It uploads electronic fences and missions, reporting each
 * outcome to EventReportHandle with success or failure and the elapsed milliseconds. A fence is
 * converted to MAVLink polygon vertices and uploaded as a FENCE mission. Once the controller
 * accepts it, the fence parameters are written through ParameterController. Both controllers start
 * null, and while they are null, fence upload and parameter reads fall back to defaults.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telemetry.MavlinkListenerHub
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.LoiterRadiusReader
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.AnalyticsEvent.Result
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.EventType
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.model.toMavlinkPolygonFence
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import x5.MavMissionResult
import x5.MissionCurrentMessage
import x5.MissionType

@HiltViewModel
class AirRouteViewModel @Inject constructor(
    private val context: Application,
    private val droneDatasource: DroneDataSource,
    private val flyControlRepository: FlyControlRepository,
    private val droneRTKRepository: DroneRTKRepository,
    private val droneMissionRepository: DroneMissionRepository,
    private val mediaRepository: MediaRepository,
    private val gimbalRepository: GimbalRepository,
    private val droneControlRepository: DroneControlRepository,
    private val cameraController: CameraController,
    private val httpRepository: HttpRepository,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    /**
     * While this is null, uploadFence returns false at once and reports no analytics event.
     */
    private var missionController: MissionController? = null

    /**
     * Volatile so that isMissionDownloading sees the latest value even when it is written from
     * another thread.
     */
    @Volatile
    private var missionDownloading = false

    private var parameterController: ParameterController? = null

    /**
     * The denominator in getMissionProgress; while it is null, progress is always 0.
     */
    var totalMissionDistance: Float? = null

    private val TAG = "i" + AirRouteViewModel::class.java.simpleName

    val airRouteStateMachine = AirRouteStateMachine(viewModelScope)

    val flyConnectionState = flyControlRepository.connectionState

    val droneGlobalPosition = droneDatasource.flyGlobalPosition

    val droneRouteLineTrack = droneDatasource.droneRouteLineTrack

    val downloadedMission =droneMissionRepository.downloadedMission


    val paramValueMap = flyControlRepository.paramValueMap

    val continueFlySeq = droneDatasource.continueFlySeq

    private val eventReportHandle:EventReportHandle = EventReportHandle()

    suspend fun uploadFence(
        fence: ElectronicFence,
        progressCallback: (MissionType?) -> Unit
    ): Boolean {
        if (missionController == null)
            return false
        val vertices = fence.toMavlinkPolygonFence()
        val beginTime = System.currentTimeMillis()
        // The result is true only for MAV_MISSION_ACCEPTED; any other result, or a null from the
        // safe call, compares unequal and gives false.
        val result = missionController?.uploadMission(
            MissionType.FENCE,
            vertices,
            { progressCallback(it) }
        ) == MavMissionResult.MAV_MISSION_ACCEPTED
        // The timing covers only the upload call, not the parameter writes that follow.
        val costInterval = System.currentTimeMillis() - beginTime
        // The parameter writes run in this order and only after acceptance. Their results are not
        // checked, so the returned value reflects the upload alone.
        if (result) {
            //电子围栏上传成功开关打开
            parameterController?.checkFenceEnable(true)
            //设置围栏类型
            parameterController?.checkFenceType(fence.fenceType)
            //设置围栏动作
            parameterController?.setFenceAction(fence.fenceAction)
            //设置围栏最大高度
            parameterController?.checkFenceAltMax(fence.maxAlt)
        }
        // The event is reported on both success and failure, with the duration given both as an
        // argument and inside the map.
        eventReportHandle.reportEvent(AirRouteEvent.AnalyticsEvent(if (result) Result.SUCCESS else Result.FAIL, costInterval, mapOf(
            "fenceName" to fence.name,
            "fenceAction" to getFenceActionName(getVehicleType(), fence.fenceAction),
            "vertexCount" to vertices.size,
            "uploadDuration" to costInterval,
        )), EventType.FENCE_FC_UPLOAD .value)
        return result
    }

    ///任务上传
    suspend fun uploadMission(
        mission: Mission2,
        progressCallback: (MissionType?) -> Unit,
        resultCallback: ((Boolean) -> Unit)?
    ):Pair<Boolean,List<Waypoint>?> {
        // The route type is recorded on the state machine before the upload starts, so it stays
        // set even if the upload fails.
        airRouteStateMachine.setRouteType(RouteType.fromOrdinal(mission.route.type).name)
        val beginTime = System.currentTimeMillis()
        val result = doUploadMission(mission, progressCallback, resultCallback)
        val costInterval = System.currentTimeMillis() - beginTime
        // A null mission id is reported as 0, and a missing waypoint list counts as 0 waypoints.
        eventReportHandle.reportEvent(AirRouteEvent.AnalyticsEvent(if (result.first) Result.SUCCESS else Result.FAIL, map = mapOf(
            "missionId" to (mission.id ?: 0L),
            "routeType" to RouteType.fromOrdinal(mission.route.type).name,
            "waypointCount" to (result.second?.size?:0),
            "uploadDuration" to costInterval,
            "uploadSuccess" to result.first
        )), EventType.MISSION_FC_UPLOAD .value)
        return result
    }

    ///返回任务进度
    fun getMissionProgress(message: MissionCurrentMessage): Float {
        // Progress is 1 minus remaining over total, rounded to three decimals. For example, a
        // total of 1000 with 250 remaining gives 1 - 0.25 = "0.750", which is 0.75. Locale.CHINA
        // uses a dot as the decimal separator, so toFloat can parse the formatted text.
        val distance = message.getRemainDistance()
        return if (totalMissionDistance != null && distance != null) {
            // Rounded to three decimals
            String.format(Locale.CHINA, "%.3f", 1 - distance / totalMissionDistance!!).toFloat()
        } else 0f
    }

    /**
     * Falls back to RTL when there is no parameter controller or when the read returns null.
     */
    private suspend fun getThrottleFailSafeMode(): ThrottleFailSafeMode {
        if (parameterController == null)
            return ThrottleFailSafeMode.RTL
        return parameterController!!.getThrottleFailsafeAction() ?: ThrottleFailSafeMode.RTL
    }

    /**
     * Reads in the background with a 2000 ms limit. Only a positive radius updates the state; a
     * timeout, null or non-positive reading keeps the previous value.
     */
    fun getLoiterRadius() {
        viewModelScope.launch {
            val radius = parameterController?.let {
                withTimeoutOrNull(2000, LoiterRadiusReader(it))
            }
            if (radius != null && radius > 0F) {
                _loiterRadius.update { radius }
            }
        }
    }

    companion object

    val mapManufacturer = droneDatasource.mapManufacturer
    val mapTypeState = flyControlRepository.mapTypeState
    val batteryState = droneDatasource.batteryState
    val rawGps = droneDatasource.rawGps
    val missionCurrent = droneDatasource.missionCurrent
    /**
     * A cold flow, so each collector starts its own collection of errorMessages(). Null items are
     * dropped and each remaining item is turned into its localized string. If upstream throws, its
     * message, when present, is sent as a last item and the flow ends.
     */
    val errorMessages = channelFlow<String> {
        flyControlRepository.errorMessages()
            .mapNotNull { it }
            .catch { throwable -> if (throwable.message != null) send(throwable.message!!) }
            .collect { send(getString(it.nameId)) }
    }
    val stickModeState = droneDatasource.stickModeState
    val homePosition = droneDatasource.homePosition
    val restricts: StateFlow<List<ElectronicFence?>> = flyControlRepository.restricts
    val globalPosition = droneDatasource.flyGlobalPosition
    val uploadedMissionSecurityHeight = droneDatasource.uploadedMissionSecurityHeight
    val flyHereHeight = droneDatasource.flyHereHeight
    val cameraFovStatus = droneDatasource.cameraFovStatus
    val cameraImageCaptured = droneDatasource.cameraImageCaptured
    val windState = droneDatasource.windState
    val droneModeInfo = droneDatasource.droneModeInfo
    /**
     * Builds a description from four RTL parameter keys, and any of them may be missing from the
     * map. When build returns null, rtl_model_3 is shown instead. Because sharing is eager,
     * collection starts with the view model, and rtl_model_3 is also the value before the first
     * map emission.
     */
    val rtlModel: StateFlow<String> = droneDatasource.rtlModel.map {
        val rtlAltitude = it["RTL_RETURN_ALTITUDE"]
        val rtlLoiterAltitude = it["RTL_DESCEND_ALTITUDE"]
        val rtlMaxDistance = it["RTL_RADIUS"]
        val rtlAutoTime = it["RTL_AUTO_TIME"]
        RTLModelBuilder(
            rtlAutoTime = rtlAutoTime,
            rtlReturnAltitude = rtlAltitude,
            rtlLoiterAltitude = rtlLoiterAltitude,
            rtlMaxDistance = rtlMaxDistance
        ).build(isAbove60000070())
            ?: return@map context.getString(R.string.rtl_model_3)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, context.getString(R.string.rtl_model_3))

    /**
     * Starts null and changes only through getLoiterRadius, with positive readings.
     */
    private var _loiterRadius = MutableStateFlow<Float?>(null)

    /**
     * Emissions with a null vehicleMode are skipped, so the last known mode is kept. Sharing is
     * lazy, so the value stays null until the first subscriber arrives.
     */
    val vehicleMode: StateFlow<TurtleModeState?> = MavlinkListenerHub.controllerState.mapNotNull {
        it.vehicleMode
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    suspend fun getTurtleMode(): Boolean? {
        return flyControlRepository.getTurtleStatus()
    }

    val isEnableAirRouteTts = droneDatasource.isEnableAirRouteTts

    fun setIsEnableAirRouteTts(isEnable: Boolean) {
        droneDatasource.setIsEnableAirRouteTts(isEnable)
    }

    /**
     * Reads the volatile flag.
     */
    fun isMissionDownloading(): Boolean = missionDownloading


}
