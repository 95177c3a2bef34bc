/*
 * Gathers pre-flight check state from the flight controller, the remote-control unit and the
 * Android device into read-only state flows for the UI: battery, GPS, sensor health, HUD, take-off
 * altitude, stick mode, throttle failsafe, terrain heights and speed unit. The init block watches
 * the connection flow. Each time it turns true, initControllers fetches the sub-controllers and
 * registers listeners, and the low-voltage threshold is queried; when it turns false, the
 * listeners are removed again. Listener callbacks write into private MutableStateFlows, and every
 * GPS or global-position message re-runs the dual-antenna yaw check against the latest cached
 * values.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.os.BatteryManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import biz.selrevio.core.flycontrol.controller.MavFlyController
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.getVehicleType
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.usecase.GetAltitudeByLatLngUseCase
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.protocol.bu.rcu.StickMode
import app.rcu.RcuServiceController
import common.CommonController
import app.log.Log2
import app.util.MathUtil
import app.logfile.SpeedUnit
import mavlink.listeners.BatteryStatusListener
import mavlink.listeners.PositionListener
import mavlink.listeners.VfrHudListener
import mavlink.listeners.StatusListener
import messages.BatteryStatus
import messages.GpsRawMessage
import messages.Gps2RawMessage
import messages.HomePositionMessage
import messages.AltitudeMessage
import messages.VfrHudState
import messages.StatusTextMessage
import telemetry.GlobalPositionMessage
import messages.HighErrorCode
import messages.SensorHealth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The repository passed in must be a MavFlyControlRepository, because the connection flow and
 * initControllers cast to it and the cast throws otherwise; application is used only to read the
 * device battery.
 */
class FlightCheckViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val rcuRepository: RcuRepository,
    private val getAltitudeByLatLngUseCase: GetAltitudeByLatLngUseCase,
    private val userPreferencesRepository: AppPreferences,
    private val application: Context
) : ViewModel() {

    /**
     * Read once at construction; when it is null, setStickMode and loadStickMode do nothing.
     */
    private val controller = rcuRepository.getRcuServiceController()

    /**
     * 检测飞控连接状态
     */
    val flyConnectionState: StateFlow<Boolean> =
        (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.asStateFlow()

    // 电池信息
    private val _batteryState = MutableStateFlow<BatteryInfo?>(null)
    val batteryState: StateFlow<BatteryInfo?> = _batteryState.asStateFlow()

    // 手柄电量
    private val _rcuBatteryLevel = MutableStateFlow<Int?>(null)
    val rcuBatteryLevel: StateFlow<Int?> = _rcuBatteryLevel.asStateFlow()

    // GPS
    private val _rawGps = MutableStateFlow<GpsRawMessage?>(null)
    val rawGps: StateFlow<GpsRawMessage?> = _rawGps.asStateFlow()

    // GPS2
    private val _gps2Raw = MutableStateFlow<Gps2RawMessage?>(null)
    val gps2Raw: StateFlow<Gps2RawMessage?> = _gps2Raw.asStateFlow()

    // 摇杆模式
    private val _stickMode = MutableStateFlow<StickMode?>(null)
    val stickMode: StateFlow<StickMode?> = _stickMode.asStateFlow()

    // 油门失控保护模式
    private val _throttleFailSafeMode = MutableStateFlow<ThrottleFailSafeMode?>(null)
    val throttleFailSafeMode: StateFlow<ThrottleFailSafeMode?> =
        _throttleFailSafeMode.asStateFlow()

    // 加速度传感器
    private val _accelerometerHealth = MutableStateFlow(false)
    val accelerometerHealth: StateFlow<Boolean> = _accelerometerHealth.asStateFlow()

    // 磁罗盘
    private val _compassHealth = MutableStateFlow(false)
    val compassHealth: StateFlow<Boolean> = _compassHealth.asStateFlow()

    // 压力传感器
    private val _barometerHealth = MutableStateFlow(false)
    val barometerHealth: StateFlow<Boolean> = _barometerHealth.asStateFlow()

    // GPS
    private val _gpsHealth = MutableStateFlow(false)
    val gpsHealth: StateFlow<Boolean> = _gpsHealth.asStateFlow()

    // 陀螺仪传感器
    private val _gyoHealth = MutableStateFlow(false)
    val gyoHealth: StateFlow<Boolean> = _gyoHealth.asStateFlow()

    // HUD数据
    private val _vfrHudState: MutableStateFlow<VfrHudState?> = MutableStateFlow(null)
    val vfrHudState: StateFlow<VfrHudState?> = _vfrHudState.asStateFlow()

    // 低电量电压
    private val _batteryLowVoltage = MutableStateFlow(0.0f)
    val batteryLowVoltage = _batteryLowVoltage.asStateFlow()

    // 双天线朝向是否有效
    private val _isDualAntennaYawValid = MutableStateFlow(false)
    val isDualAntennaYawValid = _isDualAntennaYawValid.asStateFlow()

    /**
     * Whole degrees derived from the global position heading; left public and mutable, and
     * compared against GPS course in checkDualAntennaYawValid.
     */
    val headDegree = MutableStateFlow<Int?>(null) //yaw

    //获取航线地形高程
    private val _terrainAltList: MutableStateFlow<List<Float>> = MutableStateFlow(emptyList())
    val terrainAltList = _terrainAltList.asStateFlow()

    //起飞点高度
    private val _takeOffAlt: MutableStateFlow<Float?> = MutableStateFlow(null)
    val takeOffAlt = _takeOffAlt.asStateFlow()

    // 速度单位
    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    val speedUnitFlow: StateFlow<SpeedUnit> by lazy { _speedUnitFlow.asStateFlow() }


    /**
     * 获取摇杆控制器
     */
    fun getController(): RcuServiceController? {
        return controller
    }

    /**
     * 设置摇杆模式
     * @param stickMode
     */
    fun setStickMode(stickMode: StickMode) {
        // The cached mode changes only after the controller has been told, so a missing controller
        // leaves both the device and the flow untouched.
        controller?.let {
            it.setStickMode(stickMode)
            _stickMode.value = stickMode
        }
    }

    /**
     * Both stay null until initControllers runs on connection, so parameter reads and writes
     * before that return early or yield null.
     */
    private var batteryController: BatteryController? = null
    private var parameterController: ParameterController? = null

    /**
     * 设置油门失控保护模式
     * @param mode
     */
    fun setThrottleFailSafeMode(mode: ThrottleFailSafeMode) {
        viewModelScope.launch {
            // A null controller ends the coroutine silently; on success the mode is read back from
            // the vehicle so the flow shows the stored value, not just the requested one.
            val success = parameterController?.checkThrottleFailsafe(mode) ?: return@launch
            if (success) {
                getThrottleFailSafeMode()
            }
        }
    }

    /**
     * 加载摇杆模式
     */
    fun loadStickMode() {
        viewModelScope.launch {
            val controller = getController() ?: return@launch
            _stickMode.value = controller.readStickMode()
        }
    }

    /**
     * 加载油门失控保护模式
     */
    suspend fun getThrottleFailSafeMode(): ThrottleFailSafeMode? {
        // With no parameter controller this publishes null, clearing any earlier mode.
        val mode = parameterController?.getThrottleFailsafeAction()
        _throttleFailSafeMode.value = mode
        return mode
    }

    private val batteryListener: BatteryStatusListener by lazy {
        object : BatteryStatusListener {
            override fun onBatteryStatus(batteryStatus: BatteryStatus) {
                Log2.i(
                    "onBatteryStatus, batteryStatus: $batteryStatus",
                    "TopBarViewModel"
                )
                // Only messages whose status low byte is zero update the state; e.g. status 0x0100
                // passes, while 0x0001 is ignored and the last BatteryInfo stays.
                if ((batteryStatus.status.toInt() and 0xFF) == 0) {
                    BatteryInfo(
                        batteryStatus.remaining,
                        MathUtil.sumVoltages(batteryStatus.voltages, batteryStatus.cellVoltages)
                    ).also {
                        _batteryState.value = it
                    }
                }
            }
        }
    }
    private var gpsController: GpsController? = null
    private val gpsListener: PositionListener by lazy {
        object : PositionListener {
            override fun onGpsRawPosition(position: GpsRawMessage) {
                // Each raw fix is cached first so the yaw check below compares against it.
                _rawGps.value = position
                checkDualAntennaYawValid()
            }

            override fun onGps2RawPosition(position: Gps2RawMessage) {
                _gps2Raw.value = position
            }

            override fun onGlobalPosition(position: GlobalPositionMessage) {
                // The heading is masked to an unsigned 16-bit value and integer-divided by 100,
                // e.g. 35999 becomes 359 degrees.
                headDegree.value = position.heading.let { yawInt ->
                    (yawInt and 0xFFFF) / 100
                }
                checkDualAntennaYawValid()
            }

            override fun onHomePosition(position: HomePositionMessage) {
                position.altitude.let {
                    // The altitude is divided by 1000 and rounded to one decimal: 12345 gives
                    // 12.345, then 123.45 rounds to 123, giving 12.3.
                    val alt = (it / 1000f * 10).roundToInt() / 10f
                    if (_takeOffAlt.value != alt) {
                        _takeOffAlt.value = alt
                    }
                }
            }

            override fun onAltitude(altitude: AltitudeMessage) {}
        }
    }

    private var commonController: CommonController? = null
    private val sysStatusListener: StatusListener by lazy {
        object : StatusListener {
            override fun onSysHighErrorMessage(highErrorMessage: HighErrorCode) {}

            override fun onSysSensorStatus(
                sensorsHealth: SensorHealth,
                sensorsEnabled: SensorHealth,
                sensorsPresent: SensorHealth
            ) {
                // A sensor counts as healthy only when its flag is set in all three masks:
                // healthy, enabled and present.
                _accelerometerHealth.value =
                    sensorsHealth.accel3dHealthy && sensorsEnabled.accel3dHealthy && sensorsPresent.accel3dHealthy
                _compassHealth.value =
                    sensorsHealth.mag3dHealthy && sensorsEnabled.mag3dHealthy && sensorsPresent.mag3dHealthy
                _barometerHealth.value =
                    sensorsHealth.absolutePressureHealthy && sensorsEnabled.absolutePressureHealthy && sensorsPresent.absolutePressureHealthy
                _gpsHealth.value =
                    sensorsHealth.gpsHealthy && sensorsEnabled.gpsHealthy && sensorsPresent.gpsHealthy
                _gyoHealth.value =
                    sensorsHealth.gyro3dHealthy && sensorsEnabled.gyro3dHealthy && sensorsPresent.gyro3dHealthy
            }

            override fun onStatusText(status: StatusTextMessage) {}
        }
    }

    /**
     * 检测HUD
     */
    private val hudListener: VfrHudListener by lazy {
        object : VfrHudListener {
            override fun onVFRHud(vfrHud: VfrHudState) {
                _vfrHudState.value = vfrHud
            }
        }
    }


    /**
     * 检测双天线朝向是否有效
     */
    fun checkDualAntennaYawValid() {
        // Runs as its own coroutine and reads whatever GPS and heading values are cached at that
        // moment, so the order of the two message types does not matter.
        viewModelScope.launch {
            var isValid = false
            val rawGps = rawGps.value
            val headDegree = headDegree.value
            if (headDegree != null && rawGps != null) {
                // Course over ground is masked to 16 bits, scaled to degrees, and then truncated
                // to an int before the comparison.
                val rawGpsCog = (rawGps.cog.toInt() and 0xFFFF).toFloat() / 100f
                val rawDiff = abs(rawGpsCog.toInt() - headDegree) % 360
                // Takes the shorter way round the circle: cog 359 and heading 0 give rawDiff 359,
                // so diff is 1 and the check passes; cog 359 against heading 1 gives diff 2, which
                // fails the strict < 2.
                val diff = minOf(rawDiff, 360 - rawDiff)
                if (diff < 2) {
                    // 校验通过
                    isValid = true
                }
            }
            // False whenever either value is still missing.
            _isDualAntennaYawValid.value = isValid
        }
    }

    /**
     * Only the battery state is reset; the other flows keep their last values after disconnect.
     */
    fun flyDisconnectClear() {
        batteryController?.removeBatteryListener(batteryListener)
        gpsController?.removeGpsListener(gpsListener)
        _batteryState.value = null
        commonController?.removeSysStatusListener(sysStatusListener)
        commonController?.removeHudListener(hudListener)
    }

    init {
        viewModelScope.launch {
            // A StateFlow emits its current value first and skips repeats, so each change of
            // connection state runs one branch once, including the state at construction.
            flyConnectionState.collect {
                if (it) {
                    // This must come before updateVoltage, which needs the parameterController set
                    // here.
                    initControllers()
                    // 查询低电量警告电压
                    updateVoltage()
                } else {
                    flyDisconnectClear()
                }
            }
        }

        viewModelScope.launch {
            //监听速度单位
            userPreferencesRepository.speedUnitIndexFlow.collect {
                // The stored index must be a valid position in SpeedUnit.entries, or this throws.
                _speedUnitFlow.value = SpeedUnit.entries[it]
            }
        }
    }
    /**
     * Fetches the fly controller once per sub-controller; a null controller leaves that field
     * null, while a non-MavFlyController fails the cast. Listeners added here are paired with the
     * removals in flyDisconnectClear.
     */
    fun initControllers() {
        (flyControlRepository as MavFlyControlRepository).getFlyController().also {
            batteryController = (it as MavFlyController?)?.batteryController
            batteryController?.addBatteryListener(batteryListener)
        }
        (flyControlRepository as MavFlyControlRepository).getFlyController().also {
            gpsController = (it as MavFlyController?)?.gpsController
            gpsController?.addGpsListener(gpsListener)
        }
        (flyControlRepository as MavFlyControlRepository).getFlyController().also {
            parameterController = (it as MavFlyController?)?.parameterController
        }
        (flyControlRepository as MavFlyControlRepository).getFlyController().also {
            commonController = (it as MavFlyController?)?.commonController
            commonController?.addSysStatusListener(sysStatusListener)
            commonController?.addHudListener(hudListener)
        }
        // Asked last, after the GPS listener is attached, so the home position reply reaches
        // onHomePosition and fills takeOffAlt.
        requestHomePosition()
    }

    /**
     * 更新低电量警告电压
     */
    fun updateVoltage() {
        viewModelScope.launch {
            // A null reading keeps the previous threshold, which starts at 0.0.
            parameterController?.getBatteryLowVolt()?.let {
                _batteryLowVoltage.value = it
            }
        }
    }

    /**
     * 获取地形高程
     * @param mapList 航点列表
     * @param updateEvent 回调
     */
    suspend fun getAltitudeByLatLng(
        mapList: List<LatLng>,
        updateEvent: () -> Unit
    ) {
        // updateEvent is handed straight to the use case; the returned list replaces the whole
        // terrain list.
        val result = getAltitudeByLatLngUseCase.getTerrainHeightByLatLngList(mapList, updateEvent)
        _terrainAltList.value = result
        Log2.i("getTerrainHeightByLatLngList: ${result.size} $result", "GetAltitudeByLatLngUseCase")
    }

    fun getAndroidBatteryLevel() {
        val batteryManager =
            application.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Reads the Android device's own charge percentage; it is published as rcuBatteryLevel and
        // only refreshed when this method is called.
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        _rcuBatteryLevel.value = batteryLevel
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the listeners so the controllers no longer call into a cleared ViewModel.
        flyDisconnectClear()
    }

    /**
     * 请求home点位置
     */
    fun requestHomePosition() {
        // Does nothing until initControllers has set gpsController.
        gpsController?.requestHomePosition()
    }

    /**
     * 获取机型
     */
    fun getVehicleType() = parameterController?.getVehicleType()

}
