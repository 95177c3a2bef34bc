/*
 * Runs the air-route mission upload and tracks drone position for the route screen. An upload
 * checks the controllers, converts a Mission2 into a list of jg items, reports progress through
 * RouteUploadStage callbacks, and returns a success flag with an item list. In AGL height mode,
 * handleTerrainData starts a separate coroutine that runs beside the upload and sends a
 * terrain-check command for each waypoint. The position listener writes drone and home positions
 * into state flows, and the distance helpers read those flows together with _downloadedMission.
 * The lateinit flows must be assigned before any of these run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraListener
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.toMavlinkMissionItems
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck.RouteUploadStage
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import d6.e_2
import d6.g_2
import d6.m_2
import heartbeat.VehicleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mavlink.listeners.BatteryStatusListener
import mavlink.listeners.HeartbeatListener
import mavlink.listeners.PositionListener
import mavlink.listeners.WindListener
import messages.FixedWingFenceAction
import messages.MessageLevel
import messages.RoverFenceAction
import messages.VehicleType
import terrain.TimestampContinuation
import x5.ad
import x5.bo
import x5.eg
import x5.jg
import x5.ub_2
import x5.yc

/**
 * The position listener reads droneLinkedInfo for home coordinates, and handleTerrainData uses
 * terrainRepository for DEM requests.
 */
class AirRouteViewModel(
    private val airSheetParamRepository: AirSheetParamRepository,
    private val terrainRepository: TerrainRepository,
    val airRouteParamRepository: AirRouteParamRepository,
    private val droneLinkedInfo: DroneLinkedInfo,
) : ViewModel() {

    companion object {
        private const val TAG = "AirRouteViewModel"
    }

    /**
     * The controllers start as null; checkPreconditions and handleTerrainData test them before
     * they are used.
     */
    private var commandController: CommandController? = null
    private var heartBeatController: VehicleState? = null
    private var missionController: MissionController? = null

    private lateinit var _droneGlobalPosition: MutableStateFlow<DroneGlobalPosition?>
    private lateinit var _homePosition: MutableStateFlow<LatLng?>
    private lateinit var _downloadedMission: MutableStateFlow<List<jg>?>

    /**
     * lazy builds the listener on first access and returns that same instance afterwards, so
     * registering and unregistering it refer to one object.
     */
    private val gpsListener by lazy {
        PositionListener {
            // The incoming coordinates are scaled integers, for example 311234567 / 1E7 gives
            // 31.1234567 degrees.
            _droneGlobalPosition.value =
                DroneGlobalPosition(it.latitude / 1E7, it.longitude / 1E7, it.remainFlyDistance)
            // If homeInfo is not a HomeInfo, both coordinates fall back to 0.0, so _homePosition
            // is never set to null here.
            _homePosition.value = LatLng(
                (droneLinkedInfo.homeInfo as? HomeInfo)?.lat ?: 0.0,
                (droneLinkedInfo.homeInfo as? HomeInfo)?.lng ?: 0.0
            )
        }
    }

    private val missionListener by lazy {
        MissionListener(
            onMissionItemReached = { pair ->
            },
            onMissionCurrentChanged = { missionCurrent ->
            }
        )
    }

    private val batteryListener by lazy { BatteryStatusListener { msg -> } }

    private val windListener by lazy { WindListener { msg -> } }

    private val cameraListener by lazy { CameraListener { msg -> } }

    private val heartBeatListener by lazy { HeartbeatListener { msg -> } }

    // 计算巡检总航向节点数据计算总电量方法
    private fun calculateVoltage(
        waypoint2: List<UShort>,
        roi2: List<UShort>,
    ): Float {
        // Sums two lists of raw UShort values in thousandths, for example [1500, 0xFFFF] and [250]
        // give 1.5 + 0.25 = 1.75.
        var result = 0f
        // 电力计算
        waypoint2.forEach {
            val stayTime = it.toInt()
            // 0xFFFF is skipped in both lists, so it adds nothing to the total.
            if (stayTime != 0xFFFF) {
                result += (stayTime / 1000f)
            }
        }

        roi2.forEach {
            val stayTime = it.toInt()
            if (stayTime != 0xFFFF) {
                result += (stayTime / 1000f)
            }
        }
        // Truncates to two decimals without rounding: 1.2389 becomes 123.89, then 123, then 1.23.
        return (result * 100).toInt() / 100f
    }


    /**
     * The non-null checks here are what allow doUploadMission to use heartBeatController with !!
     * afterwards.
     */
    private fun checkPreconditions(): Boolean {
        if (missionController == null || heartBeatController?.vehicleInfo == null) {
            Log2.d("heartBeatController or missionController is null", TAG)
            return false
        }
        return true
    }

    private suspend fun doUploadMission(
        mission: Mission2,
        onFaceDetectionCallback: ValueCallback<Any?>,
        updateUploadState: ValueCallback<RouteUploadStage>,
    ): Pair<Boolean, List<jg>?> {
        // If a controller is missing, the failure is reported to the UI before returning, so the
        // caller gets both a stage update and a false result.
        if (!checkPreconditions()) {
            updateUploadState.invoke(RouteUploadStage.UPLOAD_FAILED)
            return Pair(false, null)
        }
        // 将mission转换成mavlink的格式
        val (autopilotType, vehicleType) = heartBeatController!!.vehicleInfo
        // The autopilot and vehicle types come from destructuring vehicleInfo, so the conversion
        // follows the connected vehicle.
        val routeMissionItems = toMavlinkMissionItems(
            mission = mission,
            autopilotType = autopilotType,
            vehicleType = vehicleType,
            intelligent = supportCameraProtocol()
        )
        // An empty conversion is treated as a failure and is never sent to the controller.
        if (routeMissionItems.isEmpty()) {
            updateUploadState.invoke(RouteUploadStage.UPLOAD_FAILED)
            return Pair(false,routeMissionItems )
        }

        // 请求地形数据
        handleTerrainData(mission, routeMissionItems)

        // handleTerrainData only launches a coroutine and returns at once, so the terrain requests
        // and this upload run at the same time.
        missionController?.let {
            return executeMissionUpload(
                missionController = it,
                routeMissionItems = routeMissionItems,
                onFaceDetectionCallback = onFaceDetectionCallback,
                updateUploadState = updateUploadState,
                mission = mission,
                autopilotType = autopilotType,
                vehicleType = vehicleType,
            )
        }

        // Reached only when missionController became null after the precondition check; the
        // downloaded mission is cleared and the upload counts as failed.
        _downloadedMission.value = emptyList()
        return Pair(false, emptyList())
    }

    // 执行航线上传
    private suspend fun executeMissionUpload(
        missionController: MissionController,
        mission: Mission2,
        routeMissionItems: List<jg>,
        onFaceDetectionCallback: ValueCallback<Any?>,
        updateUploadState: ValueCallback<RouteUploadStage>,
        autopilotType: e_2,
        vehicleType: m_2,
    ): Pair<Boolean, List<jg>?> {
        // Callers see UPLOADING before the suspending upload call, then exactly one final stage
        // from the when below.
        updateUploadState.invoke(RouteUploadStage.UPLOADING)

        val sendResult = missionController.uploadMission(
            type = ad.MISSION,
            missionItems = routeMissionItems,
            faceDetectionCallback = onFaceDetectionCallback,
        )

        // A cancelled operation is shown as UPLOAD_TIMEOUT, and any other result that is not
        // accepted is shown as UPLOAD_FAILED.
        when (sendResult) {
            yc.MAV_MISSION_ACCEPTED -> {
                // 上传成功
                updateUploadState.invoke(RouteUploadStage.UPLOAD_SUCCESS)
            }

            yc.MAV_MISSION_OPERATION_CANCELLED -> {
                updateUploadState.invoke(RouteUploadStage.UPLOAD_TIMEOUT)
            }
            else -> {
                updateUploadState.invoke(RouteUploadStage.UPLOAD_FAILED)
            }

        }
        // On success the returned list comes from postUploadSuccess; on any failure the items that
        // were sent are returned with false.
        return if (sendResult == yc.MAV_MISSION_ACCEPTED) {
            // 上传航线成功
            val result =
                postUploadSuccess(mission, routeMissionItems, autopilotType, vehicleType)
            Pair(true, result)
        } else Pair(false, routeMissionItems)

    }

    /** 保留航点及盘旋类指令，并去除与下一个点位置相同的项 **/
    private fun filterWaypointItem(mission: List<jg>): List<jg> {
        // Keeps only the five NAV_WAYPOINT and NAV_LOITER commands, then drops an item when the
        // next kept item has the same l and m.
        if (mission.isEmpty()) return emptyList()
        val filterWaypointItem = mission.filter {
            it.e.value == ub_2.NAV_WAYPOINT.value ||
                    it.e.value == ub_2.NAV_LOITER_UNLIM.value ||
                    it.e.value == ub_2.NAV_LOITER_TURNS.value ||
                    it.e.value == ub_2.NAV_LOITER_TIME.value ||
                    it.e.value == ub_2.NAV_LOITER_TO_ALT.value
        }

        // With A(1,1), B(1,1), C(2,2), A matches B and is dropped, while B and C are kept, so the
        // last item of each run of equal positions survives.
        return filterWaypointItem.filterIndexed { index, missionItem ->
            val nextItem = filterWaypointItem.getOrNull(index + 1)

            if (nextItem != null) {
                // 获取当前 item 和下一个 item 的经纬度
                val currentLat = missionItem.l
                val currentLng = missionItem.m
                val nextLat = nextItem.l
                val nextLng = nextItem.m

                // 比较下一个 item 的经纬度是否和当前 item 相同
                nextLat != currentLat || nextLng != currentLng
            } else {
                // 最后一个 item 没有下一个，默认保留
                true
            }
        }
    }

    // 找到指定航点所在正向航点集合中的索引
    private fun findCollectionIndex(
        collectionList: List<List<MissionWayPoint>>,
        target: Int,
    ): Int? {
        // Maps an index into the flattened sublists to the index of the sublist that holds it:
        // with sizes [3, 2], target 4 falls outside 0..2 and inside 3..4, giving 1.
        var sum = 0

        // An empty sublist gives the empty range sum..sum-1 and is passed over; a negative target
        // or one past the total size returns null.
        collectionList.forEachIndexed { index, item ->
            if (target in sum..sum + item.size - 1) {
                return index
            }
            sum += item.size
        }
        return null
    }

    /**
     * Turns a numeric fence action into its label using the enum codes that belong to the vehicle
     * type, and gives "UNKNOWN" for a null type or an unmatched code.
     */
    private fun getFenceActionName(vehicleType: VehicleType?, action: Int): String {
        if (vehicleType == null) return "UNKNOWN"
        return when (vehicleType) {
            // Multi-rotor codes are matched against MessageLevel codes.
            VehicleType.MultiRotor -> {
                when (action) {
                    MessageLevel.REPORT_ONLY.getCode() -> "REPORT_ONLY"
                    MessageLevel.RTL_OR_LAND.getCode() -> "RTL_OR_LAND"
                    MessageLevel.ALWAYS_LAND.getCode() -> "ALWAYS_LAND"
                    MessageLevel.SMART_RTL_OR_RTL_OR_LAND.getCode() -> "SMART_RTL_OR_RTL_OR_LAND"
                    MessageLevel.BRAKE_OR_LAND.getCode() -> "BRAKE_OR_LAND"
                    MessageLevel.SMART_RTL_OR_LAND.getCode() -> "SMART_RTL_OR_LAND"
                    else -> "UNKNOWN"
                }
            }

            // Fixed-wing and VTOL share one code table.
            VehicleType.FixedWing,
            VehicleType.VTOL -> {
                when (action) {
                    FixedWingFenceAction.REPORT_ONLY.getCode() -> "REPORT_ONLY"
                    FixedWingFenceAction.RTL.getCode() -> "RTL"
                    FixedWingFenceAction.GUIDED.getCode() -> "GUIDED"
                    FixedWingFenceAction.GUIDED_THROTTLE_PASS.getCode() -> "GUIDED_THROTTLE_PASS"
                    else -> "UNKNOWN"
                }
            }

            // Rover or boat codes use RoverFenceAction.
            VehicleType.RoverBoat -> {
                when (action) {
                    RoverFenceAction.REPORT_ONLY.getCode() -> "REPORT_ONLY"
                    RoverFenceAction.RTL_OR_HOLD.getCode() -> "RTL_OR_HOLD"
                    RoverFenceAction.HOLD.getCode() -> "HOLD"
                    RoverFenceAction.SMART_RTL_OR_RTL_OR_HOLD.getCode() -> "SMART_RTL_OR_RTL_OR_HOLD"
                    RoverFenceAction.SMART_RTL_OR_HOLD.getCode() -> "SMART_RTL_OR_HOLD"
                    else -> "UNKNOWN"
                }
            }

            else -> {
                "UNKNOWN"
            }
        }
    }

    /**
     * Returns null unless the downloaded mission is non-empty and both the drone and home
     * positions are set.
     */
    private fun getRemainDistance(missionCurrent: eg): Float? {
        if (_downloadedMission.value.isNullOrEmpty() ||
            _droneGlobalPosition.value == null || _homePosition.value == null
        ) return null
        val currentMissionItems = _downloadedMission.value!!
        val remainMissionItems = currentMissionItems.filter {
            // Both sides are masked to 16 bits before comparing, so a stored value of -1 counts as
            // 65535; only items at or after the current sequence are kept.
            it.c.toInt() and 0xFFFF >= missionCurrent.a.toInt() and 0XFFFF
        }
        val distances = remainMissionItems.map {
            LatLng(it.l.toMapLatOrLng(), it.m.toMapLatOrLng())
        }.toMutableList().apply {
            // The live drone position is put first, so the path runs drone to the current item to
            // each later item.
            this.add(0, LatLng(_droneGlobalPosition.value!!.lat, _droneGlobalPosition.value!!.lng))
        }
        // zipWithNext pairs neighbours, so n points give n-1 legs, and getDistance is summed over
        // those legs.
        val distance = distances.zipWithNext().sumOf { (first, second) ->
            first.getDistance(second)
        }
        return distance.toFloat()
    }
    /**
     * Same summing as getRemainDistance, but it starts at home and covers every downloaded item.
     */
    private fun getTotalDistance(): Float? {
        if (!_downloadedMission.value.isNullOrEmpty() && _homePosition.value != null) {
            val distances = this._downloadedMission.value!!.map { it ->
                LatLng(it.l.toMapLatOrLng(), it.m.toMapLatOrLng())
            }.toMutableList().apply {
                this.add(
                    0, LatLng(
                        _homePosition.value!!.latitude,
                        _homePosition.value!!.longitude
                    )
                )
            }
            val result = distances.zipWithNext().sumOf { (first, second) ->
                first.getDistance(second)
            }
            return result.toFloat()
        }

        return null
    }

    // 处理地形文件的相关数据
    private fun handleTerrainData(
        mission: Mission2,
        missionItems: List<jg>
    ) {
        // heightMode is stored as an Int and compared with the AGL ordinal, so reordering
        // HeightMode would change which missions get terrain handling.
        if (mission.route.coordinateSysParam.heightMode == HeightMode.AGL.ordinal) {
            // 相关requestDemData单独协程
            viewModelScope.launch {
                // 请求把所有的请求点请求一次
                terrainRepository.requestDemData(
                    missionItems.map { LatLng(it.l.toMapLatOrLng(), it.m.toMapLatOrLng()) }
                )
                // requestDemData gets every item's position first; the per-waypoint commands are
                // sent only after that call has returned.
                missionItems.forEachIndexed { index, missionItem ->
                    with(missionItem) {
                        // Only NAV_WAYPOINT items are checked, so loiter and other commands send
                        // no terrain command.
                        if (this.e.value == ub_2.NAV_WAYPOINT.value) {
                            // 执行地形检查，首个点不检查
                            if (index == 0) {
                                // The index counts all items, so only list position 0 is skipped,
                                // whatever its command is.
                                return@forEachIndexed
                            }
                            // Without a command controller, each waypoint is skipped on its own
                            // and nothing is sent, but the DEM request above has already been
                            // made.
                            val controller = commandController ?: return@forEachIndexed

                            // The raw l and m values are copied as they are, so both the command
                            // and the log below use the same scaled integers.
                            val lastData = TimestampContinuation().apply {
                                lat = l
                                lng = m
                            }
                            val command = bo(
                                lastData.lat,
                                lastData.lng
                            )

                            // 发送网络命令
                            val lat = lastData.lat.toDouble() / 10000000
                            // The division by 10000000 is only for the log line; the command built
                            // above keeps the raw values.
                            val lng = lastData.lng.toDouble() / 10000000
                            Log2.b(
                                "sendTerrainCheck: data: ($lat, $lng)",
                                "TerrainFile",
                                Log.INFO
                            )
                            // Each command is addressed to the MAV_COMP_ID_AUTOPILOT1 component
                            // id, narrowed to a byte.
                            controller.sender.send(
                                componentId = g_2.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
                                cmd = command
                            )
                        }
                    }
                }
            }
        }
    }
}
