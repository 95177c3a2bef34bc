/*
 * Exposes flight-route (mission) operations to the UI by delegating to an optional mission
 * controller, parameter controller and vehicle-state source, and keeps the last downloaded
 * waypoint list in a state flow. downloadMission fills that flow and the route state machine;
 * executeMission and getWayPointNum later read the same flow, so they only see items after a
 * download. Exit and clear run one after the other with a short pause between them. Vehicle
 * queries fall back to fixed defaults when no state source is set, and a finished map camera move
 * loads restricted areas for the regions the view centre falls in.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import geo.GeoUtils
import heartbeat.VehicleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import mapcamera.CameraState
import missiondefs.MissionCurrentMessage
import missiondefs.MissionItem
import missiondefs.MissionState
import missiondefs.MissionType
import params.RtlModel
import params.VehicleType
import scopes.getViewModelScope
import vehicle.AutopilotType
import vehicle.MavType

class AirRouteViewModel : ViewModel() {

    private lateinit var throttleFailSafeMode: StateFlow<*>
    private lateinit var speedUnitFlowDelegate: Lazy<StateFlow<*>>
    private lateinit var _downloadedMission: MutableStateFlow<List<MissionItem>?>
    private lateinit var _rtlModel: MutableStateFlow<RtlModel?>
    private lateinit var _paramValueMap: MutableStateFlow<Map<*, *>?>
    private lateinit var missionProgress: StateFlow<*>
    lateinit var airRouteRepository: AirRouteRepository
    private lateinit var eventReportHandle: EventReportHandle
    private lateinit var loiterRadius: StateFlow<*>
    private var missionController: MissionController? = null
    private var heartBeatController: VehicleState? = null
    private var parameterController: ParameterController? = null

    lateinit var airRouteStateMachine: AirRouteStateMachine

    internal lateinit var _missionCurrent: MutableStateFlow<MissionCurrentMessage?> // 任务执行状态

    @Volatile
    private var isExitingMission = false // 是否正在退出航线

    @Volatile
    private var missionDownloading: Boolean = false // 是否正在下载航线

    suspend fun downloadMission(
        missionType: MissionType,
        listener: ((Int) -> Unit)? = null
    ): List<MissionItem> {
        // The start time is taken before the controller call, so the reported duration covers the
        // whole download and filtering.
        val startTime = System.currentTimeMillis()
        var result: List<MissionItem>
        val mc = missionController
        // Without a controller the result is an empty list; it still flows through the steps
        // below, so the stored mission is cleared and a FAIL event is reported.
        if (mc == null) {
            missionDownloading = false
            result = emptyList<MissionItem>()
        } else {
            missionDownloading = true
            // The stored list is emptied before the download starts, so readers never see the
            // previous mission mixed with the new one.
            _downloadedMission.update { emptyList<MissionItem>() }
            val itemsR = mc.executeMissionJob(missionType, listener)
            // The repository receives the raw controller list, while the flow and state machine
            // below receive the filtered list, so the two hold different lists.
            airRouteRepository.updateCurrentMissionItems(itemsR)
            val filtered = filterWaypointItem(itemsR).toMutableList()
            // 非 PX4 飞控移除第一个点
            if (filtered.isNotEmpty() && getAutoPilot() != AutopilotType.PX4) {
                // For example, filtered [home, wp1, wp2] on a non-PX4 controller becomes [wp1,
                // wp2]; since getAutoPilot falls back to ARDUPILOTMEGA, removal also happens when
                // no vehicle state is known.
                filtered.removeAt(0)
            }
            result = filtered
            missionDownloading = false
        }
        Log2.debug("downloadMission: $result", "AirRouteViewModel")
        _downloadedMission.update { result }
        airRouteStateMachine.setMissionItems(result)
        val duration = System.currentTimeMillis() - startTime
        // SUCCESS only when at least one item remains, so a download whose single waypoint was
        // removed above is reported as FAIL.
        eventReportHandle.reportEvent(
            AirRouteEvent.AnalyticsEvent(
                if (result.isNotEmpty()) AirRouteEvent.AnalyticsEvent.Result.SUCCESS else AirRouteEvent.AnalyticsEvent.Result.FAIL,
                duration,
                mapOf(
                    "missionType" to missionType.name,
                    "waypointCount" to result.size,
                    "downloadDuration" to duration
                )
            ), AirRouteEvent.EventType.MISSION_FC_DOWNLOAD.value
        )
        return result
    }

    /**
     * 执行航线
     */
    suspend fun executeMission(): Any? {
        val mc = missionController
        if (mc != null) {
            // The count comes from the last download; if none has happened the state machine is
            // initialised with 0 items.
            val missionItems = _downloadedMission.value ?: emptyList<MissionItem>()
            airRouteStateMachine.setInitData(
                missionItems.size,
                true
            )
            return mc.startMission()
        }
        // With no controller this returns false; otherwise it passes the controller's result
        // through unchanged.
        return false
    }

    suspend fun exitAndClearMission(): Boolean {
        val exitResult = exitMission()
        // Both steps run regardless of whether exit succeeded, with a 100 ms wait between them.
        kotlinx.coroutines.delay(100) // 睡眠 100ms
        val clearResult = clearMission()
        Log2.debug(
            "exitAndClearMission, clearResult: $clearResult, exitResult: $exitResult",
            "AirRouteViewModel"
        )
        // True if either exit or clear succeeded.
        return clearResult || exitResult
    }

    /**
     * 退出航线
     */
    suspend fun exitMission(): Boolean {
        // The state machine is told about the exit before the controller answers, so it reflects
        // an exit even when the call returns false.
        isExitingMission = true
        airRouteStateMachine.onMissionExited()
        val result = missionController?.exitMission() ?: false
        isExitingMission = false
        return result
    }

    fun getAutoPilot(): AutopilotType {
        // Falls back to ArduPilot when there is no heartbeat source.
        return heartBeatController?.vehicleInfo?.autopilot ?: AutopilotType.ARDUPILOTMEGA
    }

    /**
     * 获取盘旋半径 Flow
     */
    fun getLoiterRadius(): StateFlow<*> = loiterRadius

    fun getMavType(): MavType {
        return heartBeatController?.vehicleInfo?.mavType ?: MavType.QUADROTOR
    }

    suspend fun getMissionCount(): UShort {
        val mc = missionController
        // Returns 0 when there is no controller, the same value as an empty mission.
        return mc?.getMissionCount(MissionType.MISSION) ?: 0u
    }

    /**
     * 获取任务进度 Flow
     */
    fun getMissionProgress(): StateFlow<*> = missionProgress

    fun getMissionSeq(index: Int): Int = airRouteRepository.getMissionSeq(index)

    fun getMissionState(): MissionState {
        val state =
            _missionCurrent.value?.let {
                MissionState.fromValue(
                    it.missionState.value
                )
            }
        // UNKNOWN until a mission-current message has been received.
        return state ?: MissionState.UNKNOWN
    }

    /**
     * 读取 RTL 模式并更新 _rtlModel
     */
    fun getQRTLModel() {
        // Runs asynchronously; without a parameter controller the flow is set to null.
        getViewModelScope(this).launch {
            val mode = parameterController?.readModeAfterDelay()
            _rtlModel.update { mode }
        }
    }

    suspend fun getSIYICameraFlyControlUpdateParamMap() {
        // The map is replaced only when the controller returns a non-null result; otherwise the
        // previous value stays.
        parameterController?.collectChangedParams()?.let { newMap ->
            _paramValueMap.update { newMap }
        }
    }

    fun getSpeedUnitFlow(): StateFlow<*> = speedUnitFlowDelegate.value

    /**
     * 获取油门故障保护模式 Flow
     */
    fun getThrottleFailSafeMode(): StateFlow<*> = throttleFailSafeMode

    fun getVehicleType(): VehicleType? = parameterController?.getVehicleType()

    fun getWayPointNum(seq: Int): Int {
        Log2.debug("input seq: $seq", "getWayPoint")
        // Sequence numbers are compared as unsigned 16-bit values. The result is 1-based: with
        // stored seqs [2, 3, 4], seq 3 gives index 1 and returns 2; a seq not found gives -1 and
        // returns 0.
        val index = (_downloadedMission.value ?: emptyList<MissionItem>()).indexOfFirst {
            (it.seq.toInt() and 0xFFFF) == seq
        }
        val wayPoint = index + 1
        Log2.debug("current wayPoint=$wayPoint", "getWayPoint")
        return wayPoint
    }

    suspend fun getWpSpeed(): Float {
        // The controller value is divided by 100; the default 1000 gives 10, and 550 gives 5.5.
        val speed = parameterController?.getWpNavSpeed() ?: 1000f
        return (speed / 100)
    }

    fun isArmed(): Boolean = heartBeatController?.vehicleInfo?.armed ?: false

    fun isCopter(): Boolean {
        // Returns false without a heartbeat source, even though getMavType falls back to QUADROTOR
        // in that case.
        val controller = heartBeatController ?: return false
        return when (controller.vehicleInfo.mavType) {
            MavType.QUADROTOR, MavType.HELICOPTER, MavType.HEXAROTOR, MavType.TRICOPTER, MavType.OCTOROTOR -> true
            else -> false
        }
    }

    // ==================== 地图镜头 ====================

    /**
     * 地图移动完成时加载禁飞区
     */
    fun onCameraMoveFinish(cameraPosition: CameraState?, northWest: LatLng?, southEast: LatLng?) {
        // All three inputs, and the camera centre below, are required; otherwise nothing is
        // loaded.
        if ((northWest == null) || (southEast == null) || cameraPosition == null) return
        val center = cameraPosition.center ?: return

        // 中国禁飞区
        if (!center.isOutOfChina()) {
            loadChinaRestricts(cameraPosition, northWest, southEast)
        }
        // 日本禁飞区
        if (!GeoUtils.isOutOfJapan(center.longitude, center.latitude)) {
            loadJapanRestricts(cameraPosition, northWest, southEast)
        }
        // 加拿大禁飞区
        if (!GeoUtils.isOutOfCanada(center.longitude, center.latitude)) {
            loadCanadaRestricts(cameraPosition, northWest, southEast)
        }
    }

}
