/*
 * Holds the state behind the flight-controller settings screens (failsafe, battery, compass, RC
 * channels, accelerometer and level calibration, parameters, motors and ESCs, gripper, and
 * firmware upgrade), each kept as a mutable StateFlow that code in this module or Java writes and
 * a read-only StateFlow the UI collects. Construction starts eight observer coroutines in
 * viewModelScope, which run until the view model is cleared. The read helpers query
 * parameterService and return fixed fallbacks while it is still null. The setters launch a write
 * task and report a PARAM_SET event without waiting for the write. Calibration, parameter and
 * upgrade actions run as coroutines that write the shared flows declared below.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeActionMapper
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.upgrade.UpgradeHolder
import biz.selrevio.core.flycontrol.upgrade.UpgradeStates
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper
import com.reebot.unigcs.R
import bus.CommandBus
import flight.AutopilotVersionInfo
import flight.GripperAction
import messages.CalibrationStatus
import messages.RcChannelValue
import messages.RcFunction
import upgrade.UpgradeState
import upgrade.UpgradeStatus
import java.io.File
import java.util.Locale
import java.util.TreeMap
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import messages.EscNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.divpundir.mavlink.definitions.minimal.MavAutopilot as AutopilotType
import com.divpundir.mavlink.definitions.minimal.MavType as VehicleType
import errors.ErrorCode as ResponseCode
import app.logfile.SpeedUnit
import app.logfile.StatusEnum
import vehicle.VehicleState

/**
 * The suppression applies to the whole class, so lint does not check any Bluetooth or other
 * permission-guarded call made here. The permissions are still enforced at runtime, so callers
 * must hold them before using the Bluetooth members.
 */
@SuppressLint("MissingPermission")
class FlightControlSettingViewModel(
    val rcuRepository: RcuRepository,
    val flyControlRepository: FlyControlRepository,
    val userPreferencesRepository: AppPreferences,
    val flightControlSettingRepository: GripperDeviceRepository,
    val context: Context?,
    val upgradeApi: UpgradeApi,
    val eventReportHandle: EventReportHandle,
    mavFTPManagerUseCase: MavFTPManagerUseCase
) : ViewModel() {

    var cacheFile: File? = null

    @JvmField
    var bluetoothAdapter: BluetoothAdapter? = null

    // What the Bluetooth receiver (androidx.appcompat.app.DispatchingBroadcastReceiver, case 3) writes: false once the
    // adapter turns off, and the named devices discovery finds, in the order found.
    @JvmField val bluetoothEnabled = MutableStateFlow<Any?>(false)
    @JvmField val mutableScannedDevices = MutableStateFlow<Any?>(emptyList<BluetoothDevice>())
    /**
     * Read-only view of mutableScannedDevices. The receiver writes through the mutable name, and
     * collectors see each new list.
     */
    @JvmField val scannedDevices = mutableScannedDevices.asStateFlow()

    var bluetoothDevice: BluetoothDevice? = null

    var loadJob: Job? = null

    var lastActionTime: Long = 0

    var firmwareUpgrader: UpgradeHolder? = null

    @JvmField var udpServiceHelper: UdpServiceHelper? = null

    /**
     * The service fields below start null and are assigned from outside the constructor. Every
     * read helper checks parameterService before use and returns a fallback while it is null.
     */
    var parameterService: ParameterController? = null

    var commandService: CommandController? = null

    var eventDispatcher: CommandBus? = null

    /**
     * planeBasicInfo, autopilotType, mavType, isPx4 and checkCanFly all read this field. While it
     * is null, each of them falls back to a default rather than failing.
     */
    var vehicleInfo: VehicleState? = null

    @JvmField var gripperService: GripperController? = null

    var escService: EscController? = null
    val escListUpdater by lazy(flightControlSettingFactory())

    /**
     * Each setting below pairs an internal MutableStateFlow, writable from this module, with a
     * public read-only StateFlow for the screen. The ones typed Any? stay null until something
     * writes them, so a collector can tell "not loaded" apart from a loaded value.
     */
    internal val _throttleFailSafeMode = MutableStateFlow<Any?>(null)
    val throttleFailSafeMode: StateFlow<Any?> = _throttleFailSafeMode.asStateFlow()
    internal val _gcsFailSafeMode = MutableStateFlow<Any?>(null)
    val gcsFailSafeMode: StateFlow<Any?> = _gcsFailSafeMode.asStateFlow()
    internal val _yawBehavior = MutableStateFlow<Any?>(null)
    val yawBehavior: StateFlow<Any?> = _yawBehavior.asStateFlow()
    internal val _planeList = MutableStateFlow<List<PlaneInfo>>(emptyList())
    val planeList: StateFlow<List<PlaneInfo>> = _planeList.asStateFlow()
    internal val _selectedPlane = MutableStateFlow<PlaneInfo?>(null)
    val selectedPlane: StateFlow<PlaneInfo?> = _selectedPlane.asStateFlow()
    internal val _frameClass = MutableStateFlow<Any?>(null)
    val frameClass: StateFlow<Any?> = _frameClass.asStateFlow()
    internal val _frameType = MutableStateFlow<Any?>(null)
    val frameType: StateFlow<Any?> = _frameType.asStateFlow()
    internal val _gpsType = MutableStateFlow<Any?>(null)
    val gpsType: StateFlow<Any?> = _gpsType.asStateFlow()
    internal val _compassOrientation = MutableStateFlow<Any?>(null)
    val compassOrientation: StateFlow<Any?> = _compassOrientation.asStateFlow()
    internal val _boardOrientation = MutableStateFlow<Any?>(null)
    val boardOrientation: StateFlow<Any?> = _boardOrientation.asStateFlow()
    internal val _motorOrder = MutableStateFlow<Any?>(null)
    val motorOrder: StateFlow<Any?> = _motorOrder.asStateFlow()
    internal val _airspeedType = MutableStateFlow<Any?>(null)
    val airspeedType: StateFlow<Any?> = _airspeedType.asStateFlow()
    internal val _rangefinderType = MutableStateFlow<Any?>(null)
    val rangefinderType: StateFlow<Any?> = _rangefinderType.asStateFlow()
    internal val _flowSensorType = MutableStateFlow<Any?>(null)
    val flowSensorType: StateFlow<Any?> = _flowSensorType.asStateFlow()
    internal val _gimbalType = MutableStateFlow<Any?>(null)
    val gimbalType: StateFlow<Any?> = _gimbalType.asStateFlow()
    /**
     * The battery values start at 0.0. The readBattery helpers also return 0.0 when there is no
     * parameter service, so a 0.0 here can mean either not yet read or no service.
     */
    internal val _batteryCapacity = MutableStateFlow(0.0f)
    val batteryCapacity: StateFlow<Float> = _batteryCapacity.asStateFlow()
    internal val _batteryCriticalVoltage = MutableStateFlow(0.0f)
    val batteryCriticalVoltage: StateFlow<Float> = _batteryCriticalVoltage.asStateFlow()
    internal val _batteryLowVoltage = MutableStateFlow(0.0f)
    val batteryLowVoltage: StateFlow<Float> = _batteryLowVoltage.asStateFlow()
    /**
     * Arm (unlock) voltage and low-voltage failsafe action of non-PX4 autopilots, which
     * refreshSettingStates loads together with the low and critical voltages and the critical
     * action.
     */
    internal val _batteryArmVoltage = MutableStateFlow(0.0f)
    val unlockVoltage: StateFlow<Float> = _batteryArmVoltage.asStateFlow()
    internal val _batteryLowAction = MutableStateFlow<ControlMode?>(null)
    val lowVoltFailSafe: StateFlow<ControlMode?> = _batteryLowAction.asStateFlow()
    /**
     * PX4 battery levels in whole percent (warn, critical, emergency) and the low-battery action,
     * which is null until read.
     */
    internal val _lowBatProgressFlow = MutableStateFlow(0)
    val batteryWarnLevel: StateFlow<Int> = _lowBatProgressFlow.asStateFlow()
    internal val _batteryCrtLevel = MutableStateFlow(0)
    val batteryCrtLevel: StateFlow<Int> = _batteryCrtLevel.asStateFlow()
    internal val _batteryEmergencyLevel = MutableStateFlow(0)
    val batteryEmergencyLevel: StateFlow<Int> = _batteryEmergencyLevel.asStateFlow()
    internal val _lowBatteryFailSafe = MutableStateFlow<FailSafeMode?>(null)
    val lowBatteryFailSafe: StateFlow<FailSafeMode?> = _lowBatteryFailSafe.asStateFlow()
    internal val _compassCalibrating = MutableStateFlow(false)
    val compassCalibrating: StateFlow<Boolean> = _compassCalibrating.asStateFlow()
    internal val _compassList = MutableStateFlow<List<Any>>(emptyList())
    val compassList: StateFlow<List<Any>> = _compassList.asStateFlow()
    /**
     * completeCompassCalibration writes this same initial item back into all three compass flows,
     * so after a calibration they look exactly as they did at construction.
     */
    internal val _compass1 = MutableStateFlow(CompassItem(0.0f, 3))
    val compass1: StateFlow<CompassItem> = _compass1.asStateFlow()
    internal val _compass2 = MutableStateFlow(CompassItem(0.0f, 3))
    val compass2: StateFlow<CompassItem> = _compass2.asStateFlow()
    internal val _compass3 = MutableStateFlow(CompassItem(0.0f, 3))
    val compass3: StateFlow<CompassItem> = _compass3.asStateFlow()
    /**
     * Both failsafe actions start as DISABLE. However, readRcFailsafeAction falls back to RTL, not
     * DISABLE, when there is no service or no mapped value.
     */
    internal val _batteryFailsafeAction = MutableStateFlow(FailsafeAction.DISABLE)
    val batteryFailsafeAction: StateFlow<FailsafeAction> = _batteryFailsafeAction.asStateFlow()
    internal val _rcFailsafeAction = MutableStateFlow(FailsafeAction.DISABLE)
    val rcFailsafeAction: StateFlow<FailsafeAction> = _rcFailsafeAction.asStateFlow()
    internal val _flightModes = MutableStateFlow<List<Any>>(emptyList())
    val flightModes: StateFlow<List<Any>> = _flightModes.asStateFlow()
    internal val _selectedChannels = MutableStateFlow<Set<Any>>(emptySet())
    val selectedChannels: StateFlow<Set<Any>> = _selectedChannels.asStateFlow()
    internal val _rcFunctions = MutableStateFlow<List<Any>>(emptyList())
    val rcFunctions: StateFlow<List<Any>> = _rcFunctions.asStateFlow()
    /**
     * Sixteen identical placeholder channels, all with minimum and maximum of zero. Their span is
     * 0, so filteredParams leaves them out until real channel data replaces them.
     */
    internal val _rcChannels = MutableStateFlow(List(16) { RcChannelData(0, "", 0, 0, 0, 0, 255) })
    val rcChannels: StateFlow<List<RcChannelData>> = _rcChannels.asStateFlow()
    internal val _rcCalibrationStep = MutableStateFlow<Any?>(null)
    val rcCalibrationStep: StateFlow<Any?> = _rcCalibrationStep.asStateFlow()
    internal val _rcCalibrationResult = MutableStateFlow<Any?>(null)
    val rcCalibrationResult: StateFlow<Any?> = _rcCalibrationResult.asStateFlow()
    internal val _accelCalibrationStep = MutableStateFlow<Any?>(null)
    val accelCalibrationStep: StateFlow<Any?> = _accelCalibrationStep.asStateFlow()
    internal val _accelCalibrationResult = MutableStateFlow<Any?>(null)
    val accelCalibrationResult: StateFlow<Any?> = _accelCalibrationResult.asStateFlow()
    /**
     * Six-side accelerometer calibration, written by CalibrationStatusHandler through the
     * calibration listener: the side being sampled, the sides done, the failure flag and the
     * hold-still status. ResetFlightControlStateCoroutine clears them.
     */
    val progressState = MutableStateFlow<CalibrationSide?>(null)
    val progress: StateFlow<CalibrationSide?> = progressState.asStateFlow()
    /**
     * Starts from a mutable list but is exposed as List, so callers replace the value rather than
     * adding sides in place.
     */
    val errorListState = MutableStateFlow<List<CalibrationSide>>(mutableListOf())
    val errorList: StateFlow<List<CalibrationSide>> = errorListState.asStateFlow()
    val busyState = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = busyState.asStateFlow()
    val holdState = MutableStateFlow<CalibrationStatus?>(null)
    val hold: StateFlow<CalibrationStatus?> = holdState.asStateFlow()
    /** Set once the autopilot reports "calibration done: mag" (CalibrationStatusHandler); no reader in the first commit. */
    val armedState = MutableStateFlow(false)
    /**
     * Raw IMU readings (FlightControlSettingListener) and the level-calibration result
     * (CalibrationSuccessHandler): null until a result arrives.
     */
    @JvmField val logListState = MutableStateFlow<List<ImuItem>>(emptyList())
    @JvmField val logList: StateFlow<List<ImuItem>> = logListState.asStateFlow()
    val clearableState = MutableStateFlow<Boolean?>(null)
    val clearable: StateFlow<Boolean?> = clearableState.asStateFlow()
    internal val _allParams = MutableStateFlow<List<Any>>(emptyList())
    val allParams: StateFlow<List<Any>> = _allParams.asStateFlow()
    internal val _searchResults = MutableStateFlow<List<Any>>(emptyList())
    val searchResults: StateFlow<List<Any>> = _searchResults.asStateFlow()
    /**
     * LinkedHashMap keeps insertion order, so iterating over the values visits parameters in the
     * order they were first stored.
     */
    val paramValues = LinkedHashMap<Any, Any>()
    internal val _changedParams = MutableStateFlow<List<Any>>(emptyList())
    val changedParams: StateFlow<List<Any>> = _changedParams.asStateFlow()
    internal val _isLoadingParams = MutableStateFlow(false)
    val isLoadingParams: StateFlow<Boolean> = _isLoadingParams.asStateFlow()
    internal val _paramLoadProgress = MutableStateFlow<Any?>(null)
    val paramLoadProgress: StateFlow<Any?> = _paramLoadProgress.asStateFlow()
    internal val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()
    internal val _paramFileName = MutableStateFlow("")
    val paramFileName: StateFlow<String> = _paramFileName.asStateFlow()
    /**
     * This is an unchecked cast, so construction throws ClassCastException if the repository is
     * any implementation other than MavFlyControlRepository.
     */
    val flyControlState = (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.asStateFlow()
    /**
     * These lists are Compose SnapshotStateLists held inside StateFlows. Replacing the list emits
     * through the flow, while changes made inside the list reach Compose through snapshot state
     * instead.
     */
    internal val _motorList = MutableStateFlow(SnapshotStateList<Any>())
    val motorList: StateFlow<SnapshotStateList<Any>> = _motorList.asStateFlow()
    internal val _escList = MutableStateFlow(SnapshotStateList<Any>())
    val escList: StateFlow<SnapshotStateList<Any>> = _escList.asStateFlow()
    internal val _servoList = MutableStateFlow(SnapshotStateList<Any>())
    val servoList: StateFlow<SnapshotStateList<Any>> = _servoList.asStateFlow()
    internal val _isMotorTesting = MutableStateFlow(false)
    val isMotorTesting: StateFlow<Boolean> = _isMotorTesting.asStateFlow()
    internal val _motorTestResult = MutableStateFlow<Any?>(null)
    val motorTestResult: StateFlow<Any?> = _motorTestResult.asStateFlow()
    internal val _gripperDevices = MutableStateFlow<List<Any>>(emptyList())
    val gripperDevices: StateFlow<List<Any>> = _gripperDevices.asStateFlow()
    internal val _isGripperConnected = MutableStateFlow(false)
    val isGripperConnected: StateFlow<Boolean> = _isGripperConnected.asStateFlow()
    internal val _gripperAction = MutableStateFlow(GripperAction.HOLD)
    val gripperAction: StateFlow<GripperAction> = _gripperAction.asStateFlow()
    internal val _autopilotVersion = MutableStateFlow<AutopilotVersionInfo?>(null)
    val autopilotVersion: StateFlow<AutopilotVersionInfo?> = _autopilotVersion.asStateFlow()
    var paramItems: MutableList<Any> = ArrayList()
    internal val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()
    internal val _isConnecting = MutableStateFlow(false)
    val isConnecting: StateFlow<Boolean> = _isConnecting.asStateFlow()
    internal val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()
    internal val _connectResult = MutableStateFlow<Boolean?>(null)
    val connectResult: StateFlow<Boolean?> = _connectResult.asStateFlow()
    internal val _escCalibrationProgress = MutableStateFlow(0.0f)
    val escCalibrationProgress: StateFlow<Float> = _escCalibrationProgress.asStateFlow()
    internal val _isEscCalibrating = MutableStateFlow(false)
    val isEscCalibrating: StateFlow<Boolean> = _isEscCalibrating.asStateFlow()
    internal val _speedUnit = MutableStateFlow(SpeedUnit.MS)
    val speedUnitFlow: StateFlow<SpeedUnit> by lazy(SpeedUnitFlowInitializer(this))
    internal val _temperatureUnit = MutableStateFlow(StatusEnum.CELSIUS)
    val temperatureUnitFlow: StateFlow<StatusEnum> by lazy(TemperatureUnitFlowInitializer(this))
    internal val _firmwareVersion = MutableStateFlow("")
    val firmwareVersion: StateFlow<String> = _firmwareVersion.asStateFlow()
    internal val _firmwareFile = MutableStateFlow<Any?>(null)
    val firmwareFile: StateFlow<Any?> = _firmwareFile.asStateFlow()
    internal val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading.asStateFlow()
    /**
     * The download starts in status INIT with progress 0 and no payload. initState is the same
     * flow object, so Java writers and downloadStateFlow's initializer share it.
     */
    internal val _downloadState = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
    val downloadStateFlow: StateFlow<UpgradeState> by lazy(DownloadStateFlowInitializer(this))
    internal val _upgradeStatus = MutableStateFlow<biz.selrevio.core.flycontrol.upgrade.UpgradeState>(UpgradeStates.IDLE)
    val upgradeStatus: StateFlow<biz.selrevio.core.flycontrol.upgrade.UpgradeState> = _upgradeStatus.asStateFlow()
    internal val _upgradeInfo = MutableStateFlow<UpgradeInfo?>(null)
    val upgradeInfo: StateFlow<UpgradeInfo?> = _upgradeInfo.asStateFlow()
    internal val _showUpgradeDialog = MutableStateFlow(false)
    val showUpgradeDialog: StateFlow<Boolean> = _showUpgradeDialog.asStateFlow()
    internal val _upgradeMessage = MutableStateFlow("")
    val upgradeMessage: StateFlow<String> = _upgradeMessage.asStateFlow()
    internal val _upgradeProgress = MutableStateFlow(0.0f)
    val upgradeProgress: StateFlow<Float> = _upgradeProgress.asStateFlow()
    /*
     * The names FlightControlSettingCollector (Java) writes by. The first six are the same flows as the ones named
     * (the first commit's FlowSnapshotProvider and FlightControlStateFlowSupplier expose initState and tempUnitState
     * where DownloadStateFlowInitializer and TemperatureUnitFlowInitializer expose _downloadState and
     * _temperatureUnit; ParamSearchJob uses the name paramNames for its search result). The last five have no
     * counterpart here and no reader in the first commit.
     */
    @JvmField val paramNames: MutableStateFlow<List<Any>> = _gripperDevices
    @Suppress("UNCHECKED_CAST")
    @JvmField val speedUnitState = _speedUnit as MutableStateFlow<Any?>
    @Suppress("UNCHECKED_CAST")
    @JvmField val tempUnitState = _temperatureUnit as MutableStateFlow<Any?>
    @JvmField val initState: MutableStateFlow<UpgradeState> = _downloadState
    @JvmField val upgradeStatusState: MutableStateFlow<biz.selrevio.core.flycontrol.upgrade.UpgradeState> = _upgradeStatus
    @JvmField val messageState = MutableStateFlow<connection.ConnectionType?>(null)
    @JvmField val versionState = MutableStateFlow("")
    @JvmField val firmwareNameState = MutableStateFlow("")
    @JvmField val boardNameState = MutableStateFlow("")
    @JvmField val rebootState = MutableStateFlow(false)
    /**
     * Firmware download progress as a fraction, written by the download callback (CallbackAdapter).
     */
    @JvmField val downloadProgress = MutableStateFlow(0.0f)
    /**
     * The CAN ESC nodes of the upgrade table, replaced as a whole by EscListUpdater whenever
     * EscController's node list changes.
     */
    @JvmField val escNodeListState = MutableStateFlow(SnapshotStateList<EscNode>())
    val escInShow: StateFlow<SnapshotStateList<EscNode>> = escNodeListState.asStateFlow()
    /**
     * ESC telemetry by slot (0 to 11 for ESC 1 to 12), filled by EscController from the
     * ESC_TELEMETRY_1_TO_4, 5_TO_8 and 9_TO_12 messages; reloadSettings publishes it to escList.
     */
    val paramCache = TreeMap<Int, EscItem>()

    /**
     * Publishes the telemetry slots to escList in slot order, as a new list.
     */
    fun reloadSettings() {
        // TreeMap iterates in ascending key order, so slots filled in the order 5, 0, 2 are
        // published as 0, 2, 5. A fresh list is built each time rather than editing the one
        // already published.
        _escList.value = SnapshotStateList<Any>().apply { addAll(paramCache.values) }
    }

    /**
     * Downloads fileUrl to localFilePath in viewModelScope; the callback gets the outcome.
     */
    fun downLoad(localFilePath: String, fileUrl: String, completeCallback: (Boolean) -> Unit) {
        viewModelScope.launch { downloadFile(localFilePath, fileUrl, completeCallback, this@FlightControlSettingViewModel) }
    }

    // Parameters whose values differ per device and are not compared between vehicles
    val knownParamNames = listOf(
        "ARSPD2_DEVID", "ARSPD_DEVID", "BARO1_GND_PRESS", "BARO2_GND_PRESS", "BARO3_GND_PRESS",
        "BARO1_DEVID", "BARO2_DEVID", "BARO3_DEVID", "COMPASS_DEV_ID", "COMPASS_DEV_ID2",
        "COMPASS_DEV_ID3", "COMPASS_DEV_ID4", "COMPASS_DEV_ID5", "COMPASS_DEV_ID6", "COMPASS_DEV_ID7",
        "COMPASS_DEV_ID8", "GPS_CAN_NODEID1", "GPS_CAN_NODEID2", "GPS1_CAN_NODEID", "GPS2_CAN_NODEID",
        "INS_GYR_ID", "INS_GYR2_ID", "INS_GYR3_ID", "INS_ACC_ID", "INS_ACC2_ID", "INS_ACC3_ID",
        "INS4_ACC_ID", "INS4_GYR_ID", "INS5_ACC_ID", "INS5_GYR_ID", "MIS_TOTAL", "STAT_BOOTCNT",
        "STAT_FLTTIME", "STAT_RUNTIME", "STAT_RESET", "TCAL_TEMP_MIN", "TCAL_TEMP_MAX", "TCAL_BARO_EXP",
        "VTX_FREQ", "Helicopter:FORMAT_VERSION"
    )

    /**
     * Each listener is created on first access. onCleared reads eventListener, which creates it
     * there if nothing had used it before.
     */
    val statusTextListener by lazy(FlightControlStateFactory(this))
    val calibrationListener by lazy { FlightControlListener(this) }
    val eventListener by lazy(FlightControlStateFactory(this))
    val rcChannelsListener by lazy(flightControlDefaultFactory())

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So every flow
     * declared above exists when these coroutines start, while connectTimeoutTask and the fields
     * declared later are assigned only after this block.
     */
    init {
        viewModelScope.launch(block = VehicleStateObserver(this))
        viewModelScope.launch(block = ParameterServiceObserver(this))
        viewModelScope.launch(block = CommandServiceObserver(this))
        viewModelScope.launch(block = GripperServiceObserver(this))
        viewModelScope.launch(block = EscServiceObserver(this))
        viewModelScope.launch(block = EventDispatcherObserver(this))
        viewModelScope.launch(block = SpeedUnitObserver(this))
        viewModelScope.launch(block = TemperatureUnitObserver(this))
    }

    /**
     * Assigned after the init block, because it is declared below it.
     */
    val connectTimeoutTask = ConnectTimeoutTask(this)

    /**
     * Built fresh on each read from vehicleInfo and autopilotVersion, so it reflects their current
     * values at the moment it is read.
     */
    val planeBasicInfo: FlyEvent.PlaneBasicInfo
        get() {
            // Any missing vehicle state or version field becomes an empty string rather than null,
            // so the event always carries six strings.
            val autopilotName = vehicleInfo?.vehicleInfo?.autopilotType?.name ?: ""
            val vehicleTypeName = vehicleInfo?.vehicleInfo?.vehicleType?.name ?: ""
            val flightSwVersion = autopilotVersion.value?.flightSwVersion ?: ""
            val middlewareSwVersion = autopilotVersion.value?.middlewareSwVersion ?: ""
            val osSwVersion = autopilotVersion.value?.osSwVersion ?: ""
            val boardVersion = autopilotVersion.value?.boardVersion ?: ""
            return FlyEvent.PlaneBasicInfo(
                autopilotName, vehicleTypeName, flightSwVersion, middlewareSwVersion, osSwVersion, boardVersion
            )
        }

    /**
     * With no vehicle state this reports ARDUPILOTMEGA, while isPx4 reports false, so an unknown
     * autopilot is treated as non-PX4 everywhere.
     */
    val autopilotType: AutopilotType
        get() {
            return vehicleInfo?.vehicleInfo?.autopilotType ?: AutopilotType.ARDUPILOTMEGA
        }

    /**
     * Falls back to QUADROTOR. readRcFailsafeAction passes this value to FailsafeActionMapper, so
     * with no vehicle state the mapping follows the quadrotor rules.
     */
    val mavType: VehicleType
        get() {
            return vehicleInfo?.vehicleInfo?.vehicleType ?: VehicleType.QUADROTOR
        }

    val isPx4: Boolean
        get() {
            return vehicleInfo?.vehicleInfo?.autopilotType == AutopilotType.PX4
        }

    /**
     * Fire-and-forget: the caller returns at once and never learns whether the report was sent.
     */
    fun launchCalibrationReport(calibrationType: FlyEvent.CalibrationType, status: FlyEvent.CalibrationStatus) {
        viewModelScope.launch { PlaneCalibrationSender(calibrationType, status, "") }
    }

    /**
     * True only for a nonzero value strictly between the limits. With min 1000 and max 2000, a
     * value of 1500 passes, while 1000, 2000 and 0 all fail.
     */
    internal fun isChannelValueInRange(channel: RcChannelData): Boolean {
        val value = channel.currentProgress
        return value != 0 && channel.minProgress < value && channel.maxProgress > value
    }

    /**
     * Picks a base URL by node-name prefix and builds the path as base + nodeName + "/" + version
     * + "/firmware.bin". For example, node com.hex.a with version 1.2 yields base +
     * "com.hex.a/1.2/firmware.bin".
     */
    internal fun openCanFirmwareDownload(nodeName: String, version: String, beta: Boolean) {
        // LinkedHashMap keeps the insertion order, which decides the winner when more than one
        // prefix matches.
        val baseUrls = LinkedHashMap<String, String>()
        baseUrls["com.hex."] = "https://firmware.cubepilot.org/UAVCAN/"
        baseUrls["com.cubepilot."] = "https://firmware.cubepilot.org/UAVCAN/"
        baseUrls["search.id"] = "http://localhost/url"
        // In beta mode the map is cleared and refilled with only the two beta bases, so the
        // search.id entry no longer applies.
        if (beta) {
            baseUrls.clear()
            baseUrls["com.hex."] = "https://firmware.cubepilot.org/UAVCAN/beta/"
            baseUrls["com.cubepilot."] = "https://firmware.cubepilot.org/UAVCAN/beta/"
        }
        var downloadUrl = ""
        // The loop does not stop at the first match. A later matching prefix overwrites an earlier
        // one, and the match is case-sensitive because ignoreCase is false.
        for ((prefix, baseUrl) in baseUrls) {
            if (nodeName.startsWith(prefix, false)) {
                downloadUrl = baseUrl + nodeName + "/" + version + "/firmware.bin"
            }
        }
        // An empty URL means no prefix matched. In that case a toast is shown instead of the
        // upgrade dialog.
        if (downloadUrl.length > 0) {
            _upgradeInfo.update { UpgradeInfo(downloadUrl, 0) }
            _showUpgradeDialog.update { true }
        } else {
            Toast.makeText(context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks the upgrade server about a CAN device in the current UI language. The dialog opens only
     * when the response succeeds and carries a non-empty URL.
     */
    internal suspend fun requestCanFirmwareUpgrade(productId: Int, deviceId: Int) {
        val language = Locale.getDefault().language
        val info = HardwareDeviceInfo(DeviceType.CAN, deviceId, "", language, 0, "", productId)
        val response = upgradeApi.getDeviceUpgradeInfo(info)
        val code = response.code
        if (code == ResponseCode.SUCCESS.code) {
            val data = response.data
            if (data != null) {
                val url = data.url
                // A successful response with a null or empty URL shows neither the dialog nor a
                // toast.
                if (url != null && url.length > 0) {
                    _upgradeInfo.update { response.data }
                    _showUpgradeDialog.update { true }
                }
            }
        } else if (code == ResponseCode.CURRENT_VERSION_ALREADY_LATEST.code) {
            Toast.makeText(context, R.string.current_version_latest, Toast.LENGTH_SHORT).show()
        } else if (code == ResponseCode.CURRENT_DEVICE_NOT_EXIST.code) {
            Toast.makeText(context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
        } else if (code == ResponseCode.ERROR.code) {
            Toast.makeText(context, R.string.server_connection_exception, Toast.LENGTH_SHORT).show()
        }
    }

    internal suspend fun readBatteryCapacity(): Float {
        val service = parameterService
        // Both a missing service and a null capacity give 0.0.
        return if (service == null) 0.0f else service.getBatteryCapacity() ?: 0.0f
    }

    /**
     * This and the two readers below return 0.0 only when there is no service. Otherwise they pass
     * the controller's value through unchanged.
     */
    internal suspend fun readBatteryCriticalVoltage(): Float {
        val service = parameterService
        return if (service == null) 0.0f else service.getBatteryCriticalVoltage()
    }

    internal suspend fun readBatteryLowVoltage(): Float {
        val service = parameterService
        return if (service == null) 0.0f else service.getBatteryLowVolt()
    }

    internal suspend fun readBatteryArmVoltage(): Float {
        val service = parameterService
        return if (service == null) 0.0f else service.getBatteryArmVoltage()
    }

    /**
     * DISABLE when there is no service.
     */
    internal suspend fun readBatteryLowAction(): ControlMode {
        val service = parameterService ?: return ControlMode.DISABLE
        return service.getBattFsLowAction()
    }

    /**
     * A missing service and a null critical action both give DISABLE.
     */
    internal suspend fun readBatteryFailsafeAction(): FailsafeAction {
        val service = parameterService ?: return FailsafeAction.DISABLE
        return service.getBatteryFailsafeCritAction() ?: FailsafeAction.DISABLE
    }

    internal fun loadFailsafeSettings() {
        viewModelScope.launch(block = FailsafeSettingsLoader(this))
    }

    internal suspend fun readRcFailsafeAction(): FailsafeAction {
        val service = parameterService ?: return FailsafeAction.RTL
        // The raw parameter is truncated to Int and mapped according to mavType. A missing
        // parameter or a null mapping both give RTL.
        return service.readRcFailsafeAction()?.let { FailsafeActionMapper.toFailsafeAction(it.value.toInt(), mavType) } ?: FailsafeAction.RTL
    }

    internal suspend fun readLandSpeed(): Float? {
        val service = parameterService ?: return null
        // Divides the controller's value by 100; for example, 150 becomes 1.5. A null value stays
        // null.
        return service.getMpcLandSpeed()?.let { it / 100.0f }
    }

    internal suspend fun readLandSpeedHigh(): Float? {
        val service = parameterService ?: return null
        // Reads only the controller's cached copy and requests nothing, so the result is null
        // until LAND_SPEED_HIGH is already in the cache.
        return service.paramCache["LAND_SPEED_HIGH"]?.paramValue?.let { it / 100.0f }
    }

    internal suspend fun readLoiterSpeed(): Float? {
        val service = parameterService ?: return null
        return service.getLoiterSpeed()?.let { it / 100.0f }
    }

    internal suspend fun readPlaneParams(params: ArrayList<*>): Any {
        // With no plane selected the result is an empty list and the repository is not called. The
        // params list is cast to String elements unchecked.
        return if (selectedPlane.value != null) {
            val planeId = selectedPlane.value!!.id
            flightControlSettingRepository.loadParameterRestricts(planeId, params as ArrayList<String>)
        } else {
            emptyList<Any>()
        }
    }

    internal suspend fun readRtlAltitude(): Float? {
        val service = parameterService ?: return null
        // Divides by 100; for example, a stored 1500 becomes 15.0. A parameter that is missing or
        // unread gives null.
        return service.readRtlAltitude()?.let { it / 100 }
    }

    internal suspend fun readRtlSpeed(): Float? {
        val service = parameterService ?: return null
        val paramName = service.resolveParamName(ParamKey.RTL_SPEED)
        val rawValue = if (paramName != null) service.paramCache[paramName]?.paramValue else null
        // PX4 stores the speed in m/s, the rest of the code works in cm/s
        val speed = if (rawValue != null && service.vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4) {
            rawValue * 100
        } else {
            rawValue
        }
        return speed?.let { it / 100 }
    }

    internal suspend fun readWpRadius(): Float? {
        val service = parameterService ?: return null
        // Same division by 100 as the other speed and distance readers. A null value from the
        // service stays null.
        return service.getWpRadius()?.let { it / 100 }
    }

    internal suspend fun readWpSpeed(): Float? {
        val service = parameterService ?: return null
        return service.getWpNavSpeed()?.let { it / 100 }
    }

    internal fun reportRcFunctionSet(function: RcFunction, channel: RcChannelValue) {
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        // The key is this fixed prefix followed by the channel's value, and the value is the
        // function's enum name.
        val key = "RCFunction, :" + channel.value
        val value = function.name
        val paramSet = FlyEvent.FlyParamSet(key, value, basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    internal fun loadRcChannelSettings() {
        viewModelScope.launch(block = RcChannelSettingsLoader(this))
    }

    fun filteredParams(): ArrayList<RcChannelData> {
        val filteredParams = ArrayList<RcChannelData>()
        for (param in rcChannels.value) {
            // Keeps only channels whose maximum minus minimum exceeds 100. A channel spanning 1100
            // to 1900 (span 800) is kept, while a placeholder channel with span 0 is dropped.
            if (param.maxProgress - param.minProgress > 100) {
                filteredParams.add(param)
            }
        }
        return filteredParams
    }

    fun reportPlaneAction(actionType: FlyEvent.PlaneActionType, detail: String) {
        viewModelScope.launch(block = PlaneActionReportTask(this, actionType, detail))
    }

    fun clearConnectResult() {
        // StateFlow drops a value equal to the current one. Resetting to null therefore lets a
        // later result equal to the previous one still reach collectors.
        _connectResult.update { null }
    }

    fun completeCompassCalibration() {
        _compassCalibrating.update { false }
        _compass1.update { CompassItem(0.0f, 3) }
        _compass2.update { CompassItem(0.0f, 3) }
        _compass3.update { CompassItem(0.0f, 3) }
        // Reports SUCCESS unconditionally once the compass flows are reset.
        launchCalibrationReport(FlyEvent.CalibrationType.COMPASS, FlyEvent.CalibrationStatus.SUCCESS)
    }

    fun refreshParams() {
        viewModelScope.launch { RefreshParamsAction(this@FlightControlSettingViewModel)() }
    }

    fun searchFirmware(searchStr: String) {
        // Runs on the IO dispatcher, so the task must not touch UI objects directly.
        viewModelScope.launch(Dispatchers.IO, block = FirmwareSearchTask(this, searchStr))
    }

    fun setRcChannel(channel: Int, value: Boolean) {
        // Passes channel and value to two compass-use routines, each in its own coroutine, so
        // neither waits for the other and they have no fixed order.
        viewModelScope.launch { setCompassUse(this@FlightControlSettingViewModel, channel, value) }
        viewModelScope.launch { FlightControlSetCompassUseCoroutine(this@FlightControlSettingViewModel, channel, value).run() }
    }

    /**
     * The report is built and sent right after the launch and does not wait for the write task, so
     * it goes out even if the write later fails. Its value is Float.toString of the argument; for
     * example, 5.0 is reported as "5.0".
     */
    fun setLoiterSpeed(value: Float) {
        viewModelScope.launch(block = LoiterSpeedUpdateTask(this, value))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        val paramSet = FlyEvent.FlyParamSet("LoiterSpeed", value.toString(), basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    fun setRtlAlt(value: Float) {
        viewModelScope.launch(block = RtlAltUpdateTask(this, value))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        val paramSet = FlyEvent.FlyParamSet("RtlAlt", value.toString(), basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    fun setRtlSpeed(value: Float) {
        viewModelScope.launch(block = RtlSpeedUpdateTask(this, value))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        val paramSet = FlyEvent.FlyParamSet("RtlSpeed", value.toString(), basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    fun setWpRadius(value: Float) {
        viewModelScope.launch(block = WpRadiusUpdateTask(this, value))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        val paramSet = FlyEvent.FlyParamSet("WpRadius", value.toString(), basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    /**
     * Same pattern as the other setters. The event key is WpSpeed, and the reported text is the
     * requested speed, not a value read back from the vehicle.
     */
    fun setWpSpeed(speed: Float) {
        viewModelScope.launch(block = WpSpeedUpdateTask(this, speed))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = planeBasicInfo
        val paramSet = FlyEvent.FlyParamSet("WpSpeed", speed.toString(), basicInfo)
        eventReportHandle.reportEvent(paramSet, eventType)
    }

    fun startCompassCalibration() {
        // Returns at once. Progress and results arrive through the compass flows, which
        // completeCompassCalibration later resets.
        viewModelScope.launch(block = CompassCalibrationTask(this))
    }

    fun syncParams() {
        // Runs on the IO dispatcher, like searchFirmware.
        viewModelScope.launch(Dispatchers.IO, block = ParamSyncTask(this))
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework on clear, which stops the observers. The
        // dispatcher listener must be removed here separately, because the dispatcher would
        // otherwise keep referring to it.
        eventDispatcher?.removeListener(eventListener)
    }

    /**
     * Ends a failed accelerometer calibration: the failure flag, the current side and the sides
     * done are cleared.
     */
    fun cancel() {
        viewModelScope.launch { ResetFlightControlStateCoroutine(this@FlightControlSettingViewModel).invoke() }
    }

    fun clearBusyFlag() {
        // Sets only the hold-still busy flag and leaves the calibration side and the sides done
        // untouched; cancel clears those.
        busyState.update { false }
    }

    /**
     * The result goes to the callback before the success or failure report.
     */
    fun startLevelCalibration(callback: (Boolean) -> Unit) {
        viewModelScope.launch { LevelCalibrator(callback) }
    }

    fun rebootFlight() {
        // Launched in viewModelScope, so clearing the view model cancels the task if it has not
        // finished.
        viewModelScope.launch(block = RebootFlightTask(this))
    }

    fun calibrateCompass(callback: (Boolean) -> Unit, isUpgradeOnResetEnabled: Boolean) {
        // When the flag is set, a CANCELED compass report is sent before the task starts and
        // regardless of how the task ends.
        if (isUpgradeOnResetEnabled) {
            launchCalibrationReport(FlyEvent.CalibrationType.COMPASS, FlyEvent.CalibrationStatus.CANCELED)
        }
        viewModelScope.launch(block = CompassCalibrationCancelTask(this, callback))
    }

    fun checkCanFly(callback: (Boolean) -> Unit) {
        // The callback runs synchronously, before this method returns. It receives false only when
        // the vehicle state is known and reports armed; an unknown vehicle counts as able to fly.
        val state = vehicleInfo
        if (state != null) {
            val info = state.vehicleInfo
            if (info != null && info.armed) {
                callback(false)
                return
            }
        }
        callback(true)
    }

    companion object {
        /**
         * Limits value to the range from min to max; for example, clamp(150, 0, 100) gives 100. If
         * min exceeds max, the result is always max.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            return Math.min(Math.max(value, min), max)
        }
    }
}
