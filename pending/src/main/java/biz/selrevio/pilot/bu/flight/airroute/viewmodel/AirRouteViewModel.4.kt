/*
 * Connects this view model to the vehicle's flight controllers when a link comes up and undoes
 * that wiring when the link drops. On connect it takes the controllers from the MAVLink
 * repository, registers its listeners, reads the loiter radius and downloads the mission. On
 * disconnect it may report the mission as interrupted, removes the listeners and clears the
 * downloaded items. After a successful upload it resets the stored waypoint progress and sends the
 * same trimmed waypoint list to both _downloadedMission and the state machine. Region restriction
 * loading and the camera field-of-view timeout both run as coroutines in viewModelScope.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Log2
import app.telemetry.MavlinkListenerHub
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.toMavlinkMissionItems
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.flight.airroute.util.MissionTtsState
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import autopilot.AutopilotType
import autopilot.VehicleType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import camera.CameraState
import vehicle.VehicleState
import messages.CachedBatch
import messages.MissionCurrentMessage
import messages.MissionItem
import messages.MissionState

class AirRouteViewModel constructor(
    private val flyControlRepository: FlyControlRepository,
    private val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    private val airRouteStateMachine: AirRouteStateMachine,
) : ViewModel() {
    /**
     * Set only by missionChanged and never reset here, so it describes the most recent comparison.
     */
    private var isMissionCurrentChanged = false
    private var _missionCurrent = MutableStateFlow<MissionCurrentMessage?>(null)
    private var _downloadedMission = MutableStateFlow<List<MissionItem>?>(null)


    private var gpsController: GpsController? = null
    private var batteryController: BatteryController? = null
    private var heartBeatController: VehicleState? = null
    private var commonController: MavlinkListenerHub? = null
    private var commandController: CommandController? = null
    private var missionController: MissionController? = null



    private var parameterController: ParameterController? = null
    private var cameraController: CameraController? = null
    private var _cameraFovStatus = MutableStateFlow<CachedBatch?>(null)
    private var fovTimeoutJob: Job? = null

    private fun initControllers() {
        (flyControlRepository as MavFlyControlRepository).run {
            commandController = this.flyController?.command

            // apply hands back the receiver even when it is null, so the field still gets the
            // controller while the block registers a listener; the contains check stops a
            // reconnect from adding the wind listener twice.
            commonController = this.flyController?.common.apply {
                if (this != null && !this.windListeners.contains(this@AirRouteViewModel.windListener)) {
                    this.windListeners.add(this@AirRouteViewModel.windListener) //监听风场
                }
            }

            heartBeatController = this.flyController?.heartbeat.apply {
                this?.addHeartbeatListener(this@AirRouteViewModel.heartBeatListener)
            }

            missionController = this.flyController?.mission.apply {
                this?.addMissionListener(this@AirRouteViewModel.missionListener) //监听mission变化
            }

            gpsController = this.flyController?.gps.apply {
                this?.addGpsListener(this@AirRouteViewModel.gpsListener)
            }

            batteryController = this.flyController?.battery.apply {
                this?.addBatteryListener(this@AirRouteViewModel.batteryListener)
            }

            parameterController = this.flyController?.parameter
            cameraController = this.flyController?.camera.apply {
                this?.addCameraListener(this@AirRouteViewModel.cameraListener)
            }
        }

        // Runs on every connection, after all controller fields have been assigned.
        requestThrottleFailSafeMode()
    }


    /**
     * 加国CA限制
     */
    private fun loadCanadaRestricts(
        data: CameraState,
        topLeftPoint: LatLng,
        bottomRightPoint: LatLng
    ) {
        // Uses the camera's focal length and the two corners of the visible box, limited to the
        // Canada code.
        loadCountryRestrictsByCamera(data.focal, topLeftPoint, bottomRightPoint, listOf("CA"))
    }

    /**
     * 中国[CN][HK][TW]限制
     */
    private fun loadChinaRestricts(data: CameraState, topLeftPoint: LatLng, bottomRightPoint: LatLng) {
        loadCountryRestrictsByCamera(
            data.focal, topLeftPoint, bottomRightPoint,
            listOf("CN", "HK", "TW")
        )
    }

    /**
     * 日本[JP]限飞
     */
    private fun loadJapanRestricts(
        data: CameraState,
        topLeftPoint: LatLng,
        bottomRightPoint: LatLng
    ) {
        loadCountryRestrictsByCamera(
            data.focal,
            topLeftPoint,
            bottomRightPoint,
            listOf("JP")
        )
    }

    /**
     * 按国家和相机焦距加载限飞区域
     */
    private fun loadCountryRestrictsByCamera(
        focalDoubleValue: Float,
        topLeftPoint: LatLng,
        bottomRightPoint: LatLng,
        iso3166List: List<String> = listOf("CN")
    ) {
        // Returns at once, and the loading finishes later in viewModelScope, which is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            loadCountryRestrictsByCameraAsync(
                focalDoubleValue,
                topLeftPoint,
                bottomRightPoint,
                iso3166List
            )
        }
    }

    /**
     * Only compares against the stored message and does not store newMission. For example, with
     * stored seq 3 ACTIVE, a new seq 3 PAUSED gives true, seq 3 ACTIVE gives false, and seq 4
     * gives true.
     */
    private fun missionChanged(newMission: MissionCurrentMessage) {
        val current = _missionCurrent.value
        isMissionCurrentChanged = if (current == null) {
            true
        } else {
            if (newMission.seq == current.seq) {
                newMission.state != current.state
            } else {
                true
            }
        }
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            // Controllers must be assigned before the loiter radius read and the mission download
            // that follow.
            initControllers()
            getLoiterRadius()
            viewModelScope.launch {
                // The download's completion callback is left empty, so its result is used only
                // through whatever the download updates.
                downloadMission { }
            }
        } else {
            // Compares raw state values, and stays null if no MissionCurrentMessage has arrived
            // yet.
            val state = _missionCurrent.value?.state?.value
            val currentState = airRouteStateMachine.currentState
            // 断开连接时任务仍在执行或暂停, 视为任务中断
            if (state != null
                && (state == MissionState.ACTIVE.value || state == MissionState.PAUSED.value)
                && currentState != MissionTtsState.EXITED && currentState != MissionTtsState.IDLE
            ) {
                // Fires only if the last reported state was ACTIVE or PAUSED and the state machine
                // is neither EXITED nor IDLE, so a finished or never-started mission is not
                // flagged.
                airRouteStateMachine.onMissionInterrupted()
            }
            // Each removal is skipped when that controller was never set.
            gpsController?.removeGpsListener(gpsListener)
            missionController?.removeMissionListener(missionListener)
            batteryController?.removeBatteryListener(batteryListener)
            heartBeatController?.removeHeartbeatListener(heartBeatListener)
            cameraController?.removeCameraListener(cameraListener)
            // Clears the list so that items from the old link are not shown after a disconnect.
            _downloadedMission.value = null
        }
    }

    private suspend fun postUploadSuccess(
        mission: Mission2,
        list: List<MissionItem>,
        autopilotType: AutopilotType,
        vehicleType: VehicleType
    ): List<MissionItem> {
        parameterController?.run {
            // Scales the configured speeds by 100 before the parameter checks, so a transition
            // speed of 5 is checked as 500.
            isWpnavSpeedValid(curValue = 100 * mission.config.globalTransitionalSpeed)
        }
        parameterController?.run {
            isWpnavSpeedUpValid(curValue = 100 * mission.config.takeOffSpeed)
        }

        // Only ArduPilot missions whose route is not BEVEL are saved and turned back into current
        // MAVLink items; every other case clears the saved mission with null.
        if (autopilotType == AutopilotType.ARDUPILOTMEGA && mission.route.type != RouteType.BEVEL.ordinal) {
            userPreferencesRepository.saveUploadedMission(mission)

            // 上传完成之后,重新更新下mission items
            airRouteRepository.updateCurrentMissionItems(mission.toMavlinkMissionItems(autopilotType, vehicleType))
        } else {
            userPreferencesRepository.saveUploadedMission(null)
        }

        // 上传成功后,将所有的航点记录都重置
        resetLocalMissionSeq()
        // -1 marks that no continue-from waypoint is pending, in line with the -1 index written by
        // resetLocalMissionSeq.
        airRouteRepository.updateTempContinueSeqIndex(-1)

        // Builds a mutable copy, so the removal below leaves the caller's list untouched.
        val missionItems = mutableListOf<MissionItem>().apply {
            addAll(list.filterWaypointItem())
        }
        // Except on PX4, the first waypoint is dropped, so five waypoint items become four.
        if (missionItems.isNotEmpty() && autoPilot != AutopilotType.PX4) {
            missionItems.removeAt(0) // 去除 初始的航点位置
        }

        // The state flow, the state machine and the caller all receive the same list instance.
        _downloadedMission.value = missionItems
        airRouteStateMachine.setMissionItems(missionItems)
        return missionItems
    }

    private fun rebootFlight() {
        viewModelScope.launch {
            // The result is null when no command controller has been assigned, and it is only
            // logged.
            val result = commandController?.rebootShutdown()
            Log2.i("AirRouteViewModel", "rebootFlight, result: $result")
        }
    }

    private suspend fun resetLocalMissionSeq() {
        // Writes index -1 to preferences, which resets the locally stored waypoint progress.
        userPreferencesRepository.index(index = -1)
    }

    /**
     * FOV 状态 2 秒内未更新则清空
     */
    private fun restartFovTimeout() {
        // Cancelling the previous countdown means only the latest call can clear the status; calls
        // at 0 s and at 1.5 s clear it at 3.5 s.
        fovTimeoutJob?.cancel()
        fovTimeoutJob = viewModelScope.launch {
            delay(2000)
            _cameraFovStatus.value = null
        }
    }
}
