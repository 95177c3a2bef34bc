/*
 * Holds the state and commands behind the flight view, combining the camera, flight-control,
 * route, remote-control and reporting repositories passed to the constructor. The vehicle
 * controller fields start null and are set later; every use reads them with safe calls, so a
 * command made before they are set does nothing and yields false or null. The init block starts
 * observer coroutines, phone location updates and a polling loop on the IO dispatcher. The
 * read-only StateFlows are exposed to the UI, while the @JvmField mutable flows and vars are
 * written by the listener classes built from this instance. Takeoff, land and return-home call the
 * controllers in a fixed order and then launch a report job with the outcome, and onCleared
 * detaches the same listener instances that were registered.
 */
package biz.selrevio.pilot.app.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import biz.selrevio.pilot.preferences.OrderIdUpdate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sensors.SensorMessageHub
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.common.tts.TtsController
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.usecase.ParameterValidationUseCase
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import biz.selrevio.pilot.bu.flight.di.FlightOrderIdSource
import biz.selrevio.pilot.bu.flight.di.FlightOrderIdHolder
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlightStatusSource
import biz.selrevio.pilot.bu.flight.flycontrol.model.count
import biz.selrevio.pilot.bu.flight.flycontrol.model.delete
import biz.selrevio.pilot.bu.flight.flycontrol.model.getPending
import biz.selrevio.pilot.bu.flight.flycontrol.model.UomCAACApi
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import app.telemetry.MavlinkListenerHub
import vehicle.VehicleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Log2
import payload.PayloadController
import app.flight.FlightStateHolder
import rid.RidCoordinateSystem
import rid.RidStatusData
import rid.report.CoordSystem
import uom.HorizAccuracy
import rid.report.RunCategory
import rid.report.RunStatus
import rid.report.SpeedAccuracy
import uom.StationLocationType
import rid.report.TimestampAccuracy
import rid.report.UaCategory
import rid.report.UavIdentifyData
import rid.report.UomHeaderV2
import uom.VertAccuracy
import uom.UomFlightStatus
import messages.GpsMode
import com.divpundir.mavlink.definitions.common.Gps2Raw
import com.divpundir.mavlink.definitions.common.GpsRawInt
import messages.MavTypeMapper
import messages.VehicleType
import vehicle.WarningState
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MavMountMode
import com.divpundir.mavlink.definitions.common.MissionState

/**
 * The lint suppression covers requestLocationUpdates in init, which runs only after a runtime
 * check that fine or coarse location has been granted.
 */
@SuppressLint("MissingPermission")
class FpvViewModel(
    cameraConnRepository: CameraConnRepository,
    val flyControlRepository: FlyControlRepository,
    val airRouteRepository: AirRouteRepository,
    val uomCAACApi: UomCAACApi,
    flightDependencies: FlightOrderIdHolder,
    val userPreferencesRepository: AppPreferences,
    val rcuConnRepository: SIYISerialRcuConnRepository,
    val flightControlSettingRepository: GripperDeviceRepository,
    val eventReportHandle: EventReportHandle,
    ttsController: TtsController,
    val airRouteTtsStateMachine: AirRouteStateMachine,
    val context: Context,
    val ridReportRepository: FlightStatusSource,
    val AirRouteParameterValidationUseCase: ParameterValidationUseCase
) : ViewModel() {

    var controllerHandle: Job? = null
    /**
     * These controller references start as null and are assigned outside this class; while one is
     * null, any call made through it here is skipped and its result is treated as not successful.
     */
    var commandController: CommandController? = null
    var heartbeatController: VehicleState? = null
    var missionController: MissionController? = null
    var gpsController: GpsController? = null
    var avoidanceController: SensorMessageHub? = null
    var parameterController: ParameterController? = null
    var flightStatusController: MavlinkListenerHub? = null
    var payloadController: PayloadController? = null
    var gripperController: GripperController? = null

    // The gripper settings FlyController matches against each connected gripper
    // (missionItemsMutable), and the matching ones it keeps (missionItemsState).
    @JvmField val missionItemsMutable = MutableStateFlow<Any?>(emptyList<Any>())
    @JvmField val missionItemsState = MutableStateFlow<Any?>(emptyList<Any>())
    var batteryController: BatteryController? = null
    var currentLatLng: LatLng? = null
    var currentHeading: Float = 0.0f
    var isReporting: Boolean = false
    /**
     * Holds the single running report coroutine; restartReportJob cancels the previous job before
     * replacing it, and onCleared cancels it.
     */
    var reportJob: Job? = null
    // Written for the rebuild (FpvDistanceListener writes them): the last in-range DISTANCE_SENSOR
    // reading, and the job (DistanceSensorJob) that clears it when no newer reading comes.
    @JvmField val droneStateMutable = MutableStateFlow<com.divpundir.mavlink.definitions.common.DistanceSensor?>(null)
    @JvmField var missionJob: Job? = null
    var lastLocation: Location? = null

    /**
     * Exposes the injected holder through the narrower FlightOrderIdSource type; flightModule
     * returns this same object.
     */
    val flightDependencies: FlightOrderIdSource = flightDependencies

    val cameraIsConnected = cameraConnRepository.cameraIsConnected

    val cameraStatus = cameraConnRepository.cameraStatus

    val gimbalSystemMode = cameraConnRepository.gimbalSystemMode

    /**
     * The cast throws ClassCastException if the repository passed in is not
     * MavFlyControlRepository.
     */
    val vehicleTelemetryClock =
        (flyControlRepository as MavFlyControlRepository).vehicleTelemetry.asStateFlow()

    val pilotCameraRecording = cameraConnRepository.pilotCameraRecording

    /**
     * Private mutable source whose read-only view is flightControlParam; it starts as null,
     * meaning no value has been read yet.
     */
    private val _flightControlParam: MutableStateFlow<Float?> = MutableStateFlow(null)
    val flightControlParam: StateFlow<Float?> = _flightControlParam.asStateFlow()

    @JvmField val altitudeMutable = MutableStateFlow(0.0f)
    @JvmField val altitudeFlow: StateFlow<Float> = altitudeMutable.asStateFlow()

    private val _demoData = MutableStateFlow(false)
    val demoData: StateFlow<Boolean> = _demoData.asStateFlow()

    @JvmField val armedMutable = MutableStateFlow(false)
    val armed: StateFlow<Boolean> = armedMutable.asStateFlow()

    // Written on every heartbeat by FpvHeartbeatListener: whether landing and return-home may be
    // offered, the armed bit (takeoff) and its inverse (mode), and the last flight mode name.
    @JvmField val landingMutable = MutableStateFlow(false)
    @JvmField val rtlMutable = MutableStateFlow(false)
    @JvmField val takeoffMutable = MutableStateFlow<Any?>(false)
    @JvmField val modeMutable = MutableStateFlow<Any?>(false)
    @JvmField var lastLocationKey: String = ""

    // The drone serial number FpvConnectionListener keeps: fetched on a receiver connect while
    // blank, cleared on disconnect.
    @JvmField var lastMissionKey: String = ""

    private val _showUploadWaypoint = MutableStateFlow(false)
    val showUploadWaypoint: StateFlow<Boolean> = _showUploadWaypoint.asStateFlow()

    private val _showMonitor = MutableStateFlow(false)
    val showMonitor: StateFlow<Boolean> = _showMonitor.asStateFlow()

    private val _missionProgress = MutableStateFlow<Any?>(null)
    val missionProgress: StateFlow<Any?> = _missionProgress.asStateFlow()

    private val _missionState = MutableStateFlow<Any?>(null)
    val missionState: StateFlow<Any?> = _missionState.asStateFlow()

    /**
     * First argument to commandController.takeoff in the non-PX4 takeoff path.
     */
    val ajustCMissile: Float = 10.0f

    /**
     * RID status data whose coordinate system is set to WGS84 when the view model is created.
     */
    val platformStatus = RidStatusData(coordinateSystem = RidCoordinateSystem.WGS84.value)

    /**
     * Identification data that starts with open operation, the small weight class, the takeoff
     * point as station location, a not-reported run status and every accuracy set to its unknown
     * level, and later writers update these fields in place.
     */
    val S_CONTINUE_MENU_PHONE_TOPCAPTURE = UavIdentifyData(
        runCategory = RunCategory.OPEN,
        uaCategory = UaCategory.SMALL,
        stationLocationType = StationLocationType.TAKEOFF_POINT,
        runStatus = RunStatus.NOT_REPORTED,
        coordSystem = CoordSystem.WGS84,
        horizAccuracy = HorizAccuracy.UNKNOWN_OR_GE_18520M,
        vertAccuracy = VertAccuracy.UNKNOWN_OR_GE_150M,
        speedAccuracy = SpeedAccuracy.UNKNOWN_OR_GE_10M_S,
        timestampAccuracy = TimestampAccuracy.UNKNOWN_OR_GT_500MS
    )

    val uomRegistrationLevelOne = UomHeaderV2()

    /**
     * restartReportJob starts a report job only when this string is non-empty, so while it stays
     * empty no periodic report runs.
     */
    var autodelInput = ""

    // The UOM flight-status report's state, under the names its users give it (written for the
    // rebuild): FpvUasStateListener, FpvTelemetryListener and FpvTerrainListener (Java) and
    // UomFlightStatusReporter. The report header is uomRegistrationLevelOne, the identification
    // data S_CONTINUE_MENU_PHONE_TOPCAPTURE; coordinateSystem is the flight status being reported.
    @JvmField val defaultReportHeader: UomHeaderV2 = uomRegistrationLevelOne
    @JvmField val flightStatusReport: UavIdentifyData = S_CONTINUE_MENU_PHONE_TOPCAPTURE
    @JvmField val coordinateSystem = UomFlightStatus()

    /** Set by the first airborne state of a flight (statuses are reported while set), cleared on landing. */
    @JvmField var autoStartEnabled: Boolean = false
    /**
     * Alias of autoStartEnabled with no storage of its own, so a write through either name is seen
     * through the other.
     */
    internal var middleBoxRecording: Boolean
        get() = autoStartEnabled
        set(value) { autoStartEnabled = value }
    /**
     * These internal getters return the fields or constructor values above under other names and
     * copy nothing, so listener code that goes through them reaches the same objects.
     */
    internal val uomHeader: UomHeaderV2 get() = uomRegistrationLevelOne
    internal val uavData: UavIdentifyData get() = S_CONTINUE_MENU_PHONE_TOPCAPTURE
    /** The drone's serial number (kept in lastMissionKey), the aircraft's unique id in the reports. */
    internal val uasId: String get() = lastMissionKey
    internal val flightModule: FlightOrderIdSource get() = flightDependencies
    internal val uomRepository: UomCAACApi get() = uomCAACApi
    internal val reportRepository: FlightStatusSource get() = ridReportRepository
    internal val editPreferences: AppPreferences get() = userPreferencesRepository

    // What FpvTelemetryListener (Java) writes, written for the rebuild: the AMSL altitude of the last
    // ALTITUDE message, the aircraft position the no-fly zones were last loaded around, the
    // autopilot's GPS mode (NONE until FpvFlightInfoRefresher has read it from the parameters) and
    // the last GPS2_RAW and GPS_RAW_INT messages.
    @JvmField var lastAltitude: Float = 0.0f
    @JvmField var currentLocation: LatLng? = null
    @JvmField val pendingActionMutable = MutableStateFlow(GpsMode.NONE)
    @JvmField val routeMutable = MutableStateFlow<Gps2Raw?>(null)
    @JvmField val missionMutable = MutableStateFlow<GpsRawInt?>(null)

    private val protocolInfoAndTypeIds = MutableStateFlow<List<Any>>(emptyList())

    private val _stateListWrapper = MutableStateFlow<List<Any>>(emptyList())
    val stateListWrapper: StateFlow<List<Any>> = _stateListWrapper.asStateFlow()

    private val _mutableFlowReportInfo = MutableStateFlow<Any?>(null)
    val mutableFlowReportInfo: StateFlow<Any?> = _mutableFlowReportInfo.asStateFlow()

    private val _warningState = MutableStateFlow(WarningState.NONE)
    val warningState: StateFlow<WarningState> = _warningState.asStateFlow()

    val tempContinueSeqIndex = airRouteRepository.tempContinueSeqIndex

    /**
     * Created on first access, which happens in init only when a location permission is granted,
     * or otherwise first in onCleared.
     */
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private var mCurPlaneLatLng: String = ""

    private val mDroneState: ArrayList<Any> = ArrayList()

    private val _invalidRestrictZone = MutableStateFlow<Any?>(null)
    val invalidRestrictZone: StateFlow<Any?> = _invalidRestrictZone.asStateFlow()

    val invalidRideFlights = AirRouteParameterValidationUseCase.invalidRestrictList

    /**
     * visionModelTuning indexes this array by FlightMode ordinal, so the resource entries must
     * stay in the same order as the enum constants.
     */
    val flightModeArray: Array<String> =
        context.resources.getStringArray(com.reebot.unigcs.R.array.flight_vehicle_mode_array)

    /**
     * Each delegate passes this view model to a factory, and each object is built once on first
     * access and then reused.
     */
    internal val visionRepository by lazy(FpvSubModelFactory(this))
    private val mLocationCallback5 by lazy { FpvLocationCallback(this) }
    internal val vehicleConnectTagRepository by lazy(FpvInitializer(this))
    private val uavIDStateList by lazy(FpvStateFactoryLambda(this))
    private val visonActivateUseCase by lazy(FpvStateProviderFactory(this))
    internal val enableAvoidanceUseCase by lazy(FpvStateFactory2(this))
    /**
     * onCleared removes these exact instances from the controllers they were registered with,
     * which works only because lazy returns the same object every time.
     */
    private val alertAnim by lazy { FpvDistanceListener(this) }
    private val vRangeFinder by lazy { FpvStateFactory(this)() }
    private val cameraView by lazy { fpvTerrainListener() }

    /**
     * The flight-control and camera observers start before the location request, and the polling,
     * mission and RCU observers start after it, all inside viewModelScope, so they are cancelled
     * when the view model is cleared.
     */
    init {
        viewModelScope.launch(block = FpvFlyControllerObserver(this))
        viewModelScope.launch(block = FpvCameraObserver(this))
        // checkSelfPermission returns 0 for a granted permission, so updates are skipped only when
        // neither fine nor coarse location is granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) {
            Log2.warn("failed to get grant for location permission", TAG)
        } else {
            Log2.info("addLocationListener", TAG)
            // The builder takes a priority and a 1000 ms interval, and
            // setMinUpdateDistanceMeters(5.0f) suppresses updates until the phone has moved at
            // least 5 m.
            val builder = LocationRequest.Builder(100, 1000L)
            builder.setMinUpdateDistanceMeters(5.0f)
            builder.setGranularity(2)
            builder.setWaitForAccurateLocation(true)
            val request = builder.build()
            // Callbacks run on the main looper, so FpvLocationCallback can touch view-model state
            // without switching threads.
            mFusedLocationClient.requestLocationUpdates(request, mLocationCallback5, Looper.getMainLooper())
        }
        // The polling loop receives the coroutine scope running on Dispatchers.IO and keeps
        // blocking work off the main thread.
        viewModelScope.launch(Dispatchers.IO) { FpvPollingLoop(this) }
        viewModelScope.launch(block = FpvMissionObserver(this))
        viewModelScope.launch(block = FpvRcuObserver(this))
    }

    /**
     * A null position launches nothing, and otherwise RestrictAreaUploader receives the position
     * and the offset, which defaults to 15000.
     */
    fun applyDefaultMapType(latLng: LatLng?, offset: Int = 15000) {
        viewModelScope.launch { if (latLng != null) RestrictAreaUploader(this@FpvViewModel, latLng, offset)() }
    }

    /**
     * Acts only for the A2MINI camera, where it makes sure the RCU's channel 15 is in single-axis
     * mode.
     */
    internal suspend fun ensureChannel15SingleAxis(cameraInfo: CameraHardwareInfo) {
        var cameraModel = CameraModel.UNKNOW
        // Finds the enum entry whose value matches the reported model, but only for the log line;
        // an unmatched model logs as UNKNOW.
        for (entry in CameraModel.entries) {
            if (entry.value == cameraInfo.model) {
                cameraModel = entry
                break
            }
        }
        Log2.info("cameraModel:${cameraInfo.model},modelName: ${cameraModel.name}", TAG)
        if (cameraInfo.model != CameraModel.A2MINI.value) {
            return
        }
        // Reads the current mode first and writes only when it differs, so a camera that is
        // already in single-axis mode causes no RCU write; with no rcuServiceController both calls
        // are skipped.
        val mode = rcuConnRepository.rcuServiceController?.getChannel15Mode()
        if (mode != Channel15Mode.SINGLE_AXIS) {
            Log2.info("set 15 channel to SINGLE_AXIS Mode", TAG)
            rcuConnRepository.rcuServiceController?.service?.setChannel15Mode(Channel15Mode.SINGLE_AXIS)
        }
    }

    /**
     * Restores gimbal pitch and waypoint speed for a mission that is resumed, and only when the
     * saved mission still matches the one on the vehicle.
     */
    internal suspend fun syncResumeMissionState() {
        val same = isLocalMissionSame()
        Log2.info("same: $same", TAG)
        if (!same) {
            return
        }
        val missionCurrent = missionController?.missionCurrent ?: return
        // Maps the vehicle's current mission sequence number to the index of the waypoint to
        // resume from, which is then looked up in the saved route.
        val index = airRouteRepository.getContinueWaypointIndex(missionCurrent.seq.toInt())
        val mission = userPreferencesRepository.getSavedMission()
        Log2.info("missionCurrent: ${missionCurrent.seq} type: ${mission?.route?.type}", TAG)
        when (mission?.route?.type) {
            // Survey and corridor routes always point the gimbal at -90 pitch, and other route
            // types fall through with no action.
            RouteType.SURVEY.ordinal, RouteType.CORRIDOR.ordinal -> {
                commandController?.mountControl(-90.0f, MavMountMode.MAVLINK_TARGETING.value.toFloat())
            }

            RouteType.TILT.ordinal -> {
                // Only the TILT branch reaches this line, and it casts the saved route to
                // TiltRoute.
                val route = mission!!.route as TiltRoute
                // find the segment of the tilt route that holds the waypoint to resume from
                var segmentIndex: Int? = null
                var start = 0
                // Walks the segments while keeping a running start index, for example with segment
                // sizes 3, 4 and 5 and index 5: segment 0 covers 0–2 and is skipped, start becomes
                // 3, segment 1 covers 3–6 and holds 5, so segmentIndex is 1; an index past the
                // last segment leaves it null.
                for ((i, segment) in route.items.withIndex()) {
                    val end = segment.size + start - 1
                    if (start <= index && index <= end) {
                        segmentIndex = i
                        break
                    }
                    start += segment.size
                }
                Log2.info("syncResumeMissionState index: $segmentIndex size: ${route.items.size}", TAG)
                if (segmentIndex == null) {
                    return
                }
                // Segment 0 flies at -90 pitch and the global transitional speed, while any later
                // segment uses the route's gimbalPitchAngle and tiltSpeed.
                val pitch = if (segmentIndex == 0) -90.0f else route.gimbalPitchAngle.toFloat()
                val result = commandController?.mountControl(pitch, MavMountMode.MAVLINK_TARGETING.value.toFloat())
                val tiltSpeed = if (segmentIndex != 0) {
                    route.tiltSpeed
                } else {
                    mission.config.globalTransitionalSpeed
                }
                Log2.info("result: $result index: $segmentIndex speed: $tiltSpeed", TAG)
                // The chosen speed is multiplied by 100 before being passed to the parameter
                // controller, and the result is ignored.
                parameterController?.isWpnavSpeedValid(tiltSpeed * 100)
            }
        }
    }

    internal fun refreshVehicleState() {
        viewModelScope.launch(block = RefreshVehicleStateJob(this))
    }

    /**
     * Resends stored RID reports oldest-first as getPending returns them, and deletes each one
     * only after the server accepts it.
     */
    internal suspend fun retryPendingRidReports() {
        // An empty queue returns before any read of the list or network call.
        if (ridReportRepository.pendingRidReportDao.count() == 0) {
            return
        }
        val reports = ridReportRepository.pendingRidReportDao.getPending()
        Log2.info("Retrying ${reports.size} pending rid reports", "FlightStatusDataReport")
        for (report in reports) {
            try {
                // The identification bytes are stored as NO_WRAP Base64 text and are decoded back
                // to the raw bytes that are sent.
                val bytes = Base64.decode(report.uavIdentifyBytesBase64, Base64.NO_WRAP)
                // The header is rebuilt from the fields stored with the report rather than from
                // the current flight's header.
                val header = UomHeaderV2(
                    uasId = report.orderId,
                    uasModel = report.uasModel,
                    version = report.height
                )
                val success = uomCAACApi.report(header, bytes)
                if (!success) {
                    Log2.info("report still fail bytes: $bytes", "FlightStatusDataReport")
                    Log2.info("Server still unreachable, abort retry until next cycle", TAG)
                    // The first rejection ends the whole pass, so later reports stay queued for
                    // the next call rather than being tried against an unreachable server.
                    return
                }
                Log2.info("report success bytes: $bytes header: $header", "FlightStatusDataReport")
                ridReportRepository.pendingRidReportDao.delete(report)
            } catch (e: Exception) {
                // A decode or network exception also ends the pass, and the failing report stays
                // in the queue because it is never deleted.
                Log2.error("Retry pending rid report id=${report.id} failed: ${e.message}", TAG)
                return
            }
            // The 2 s pause comes after each successful send, so n reports take at least 2·(n−1) s
            // plus the last delay.
            delay(2000L)
        }
    }

    /**
     * Cancels any running report job before launching the new one, so at most one ReportJob
     * started here runs at a time.
     */
    internal fun restartReportJob() {
        if (autodelInput.length > 0) {
            reportJob?.cancel()
            reportJob = viewModelScope.launch(block = ReportJob(this))
        }
    }

    /**
     * Returns at once, while the action runs in viewModelScope and receives enable, force and
     * onComplete as given.
     */
    fun runVehicleAction(enable: Boolean, force: Boolean = false, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch { QuickLockingAction(this@FpvViewModel, enable, force, onComplete).run() }
    }

    /**
     * Returns false when there are no current mission items, no heartbeat controller or no saved
     * mission, and in none of these cases is the saved mission touched.
     */
    suspend fun isLocalMissionSame(): Boolean {
        if (airRouteRepository.currentMissionItems.value.isEmpty()) {
            return false
        }
        val controller = heartbeatController ?: return false
        val mavType = controller.vehicleInfo.vehicleType
        val autopilot = controller.vehicleInfo.autopilotType
        val mission = userPreferencesRepository.getSavedMission() ?: return false
        val same = mission.sameCheck(autopilot, mavType, airRouteRepository.currentMissionItems.value)
        if (!same) {
            // A mismatch also deletes the saved mission, so a later call returns false at the
            // saved-mission check and resuming is no longer offered.
            userPreferencesRepository.saveMission(null)
        }
        return same
    }

    /**
     * Builds the display label for a mode, starting from the string resource at the mode's
     * ordinal, then replacing it for vehicle types whose loiter or circle mode is shown under
     * another name.
     */
    fun visionModelTuning(vehicleMode: FlightMode): FlightModeItem {
        val mavType = heartbeatController?.vehicleInfo?.vehicleType
        val vehicleType: VehicleType? = if (mavType != null) {
            MavTypeMapper.toVehicleType(mavType)
        } else {
            null
        }
        var index = -1
        // The loop leaves index equal to the ordinal of vehicleMode, since each enum value matches
        // exactly one entry.
        for (entry in FlightMode.entries) {
            if (entry == vehicleMode) {
                index = entry.ordinal
            }
        }
        // Falls back to the enum constant's name when the array is shorter than the ordinal; for
        // example, with 20 strings and ordinal 25 the label is the enum name.
        var displayName = if (index >= 0 && index < flightModeArray.size) flightModeArray[index] else vehicleMode.name
        // Fixed-wing and VTOL show LOITER with the VTOL position label, while rovers and boats get
        // their own labels for LOITER and CIRCLE; with no heartbeat controller the vehicle type is
        // null and no override applies.
        if ((vehicleType == VehicleType.FixedWing || vehicleType == VehicleType.VTOL) && vehicleMode == FlightMode.LOITER) {
            displayName = context.getString(com.reebot.unigcs.R.string.flight_mode_position_vtol)
        }
        if (vehicleType == VehicleType.RoverBoat) {
            if (vehicleMode == FlightMode.LOITER) {
                displayName = context.getString(com.reebot.unigcs.R.string.flight_mode_rover_loiter)
            }
            if (vehicleMode == FlightMode.CIRCLE) {
                displayName = context.getString(com.reebot.unigcs.R.string.flight_mode_rover_circle)
            }
        }
        return FlightModeItem(displayName, vehicleMode)
    }

    /**
     * The autopilot comes from the heartbeat but the vehicle type comes from the parameter config,
     * so an ArduPilot vehicle whose parameters are not loaded yet gets an empty list.
     */
    fun calcDroneModes(): List<FlightModeItem> {
        val type = heartbeatController?.vehicleInfo?.autopilotType
        val vType = parameterController?.vehicleConfig?.vehicleInfo?.vehicleType?.let { MavTypeMapper.toVehicleType(it) }
        return when (type) {
            MavAutopilot.PX4 -> listOf(
                visionModelTuning(FlightMode.MANUAL),
                visionModelTuning(FlightMode.ALT_HOLD),
                visionModelTuning(FlightMode.LOITER),
                visionModelTuning(FlightMode.STABILIZE),
                visionModelTuning(FlightMode.TAKE_OFF),
                visionModelTuning(FlightMode.LAND),
                visionModelTuning(FlightMode.AUTO),
                visionModelTuning(FlightMode.RTL)
            )

            // For ArduPilot the mode set depends on the vehicle type, and any other type or
            // autopilot gives an empty list.
            MavAutopilot.ARDUPILOTMEGA -> when (vType) {
                VehicleType.MultiRotor -> {
                    val list = ArrayList<FlightModeItem>()
                    list.add(visionModelTuning(FlightMode.ALT_HOLD))
                    list.add(visionModelTuning(FlightMode.LOITER))
                    // STABILIZE and POSHOLD are omitted for the E900, E1000 and E600 models, so
                    // those multirotors get 6 modes and others get 8.
                    if (FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E900 &&
                        FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E1000 &&
                        FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E600
                    ) {
                        list.add(visionModelTuning(FlightMode.STABILIZE))
                    }
                    list.add(visionModelTuning(FlightMode.RTL))
                    list.add(visionModelTuning(FlightMode.AUTO))
                    list.add(visionModelTuning(FlightMode.GUIDED))
                    list.add(visionModelTuning(FlightMode.LAND))
                    if (FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E900 &&
                        FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E1000 &&
                        FlightStateHolder.currentFlight() != AircraftInfo.UNI_DRONE_E600
                    ) {
                        list.add(visionModelTuning(FlightMode.POSHOLD))
                    }
                    list
                }

                VehicleType.FixedWing -> listOf(
                    visionModelTuning(FlightMode.MANUAL),
                    visionModelTuning(FlightMode.STABILIZE),
                    visionModelTuning(FlightMode.FBWA),
                    visionModelTuning(FlightMode.FBWB),
                    visionModelTuning(FlightMode.CRUISE),
                    visionModelTuning(FlightMode.AUTO),
                    visionModelTuning(FlightMode.RTL),
                    visionModelTuning(FlightMode.LOITER),
                    visionModelTuning(FlightMode.TAKE_OFF),
                    visionModelTuning(FlightMode.GUIDED)
                )

                VehicleType.VTOL -> listOf(
                    visionModelTuning(FlightMode.MANUAL),
                    visionModelTuning(FlightMode.STABILIZE),
                    visionModelTuning(FlightMode.FBWA),
                    visionModelTuning(FlightMode.FBWB),
                    visionModelTuning(FlightMode.CRUISE),
                    visionModelTuning(FlightMode.AUTO),
                    visionModelTuning(FlightMode.RTL),
                    visionModelTuning(FlightMode.LOITER),
                    visionModelTuning(FlightMode.GUIDED),
                    visionModelTuning(FlightMode.QSTABILIZE),
                    visionModelTuning(FlightMode.QHOVER),
                    visionModelTuning(FlightMode.QLOITER),
                    visionModelTuning(FlightMode.QLAND),
                    visionModelTuning(FlightMode.QRTL)
                )

                VehicleType.RoverBoat -> listOf(
                    visionModelTuning(FlightMode.ACRO),
                    visionModelTuning(FlightMode.AUTO),
                    visionModelTuning(FlightMode.GUIDED),
                    visionModelTuning(FlightMode.LOITER),
                    visionModelTuning(FlightMode.RTL),
                    visionModelTuning(FlightMode.SMART_RTL),
                    visionModelTuning(FlightMode.FOLLOW),
                    visionModelTuning(FlightMode.MANUAL),
                    visionModelTuning(FlightMode.HOLD),
                    visionModelTuning(FlightMode.SIMPLE),
                    visionModelTuning(FlightMode.STEERING),
                    visionModelTuning(FlightMode.DOCK),
                    visionModelTuning(FlightMode.CIRCLE)
                )

                else -> emptyList()
            }

            else -> emptyList()
        }
    }

    /**
     * Undoes the registrations done by the lazily built listeners and stops the report job and
     * location updates.
     */
    override fun onCleared() {
        super.onCleared()

        Log2.info("onCleared", TAG)
        heartbeatController?.removeListener(vehicleConnectTagRepository)
        gpsController?.removeGpsListener(enableAvoidanceUseCase)
        val avoidance = avoidanceController
        if (avoidance != null) {
            // Reading these lazy values here builds them if nothing used them before, which is
            // harmless because a new instance is not in the listener list and is left alone.
            val listener = alertAnim
            if (avoidance.listeners.contains(listener)) {
                avoidance.listeners.remove(listener)
            }
        }
        val flightStatus = flightStatusController
        if (flightStatus != null) {
            val listener = vRangeFinder
            if (flightStatus.getCommandListeners().contains(listener)) {
                flightStatus.getCommandListeners().remove(listener)
            }
        }
        flightStatusController?.removeTerrainListener(cameraView)
        reportJob?.cancel()
        // Uses the same callback instance given to requestLocationUpdates; the removal call is
        // made even when no updates were requested.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback5)
    }

    /**
     * Lands the vehicle: it records the resume index first, then on ArduPilot switches to LAND
     * mode and on other autopilots sends a land command, and the result is false when there is no
     * command controller.
     */
    suspend fun performDemoTelemetry(): Boolean {
        demoFlightCheck()

        val state = commandController
        var switched = false
        if (state != null) {
            val info = heartbeatController?.vehicleInfo
            switched = if (info?.autopilotType == MavAutopilot.ARDUPILOTMEGA) {
                state.setFlightMode(FlightMode.LAND)
            } else {
                state.land(info?.vehicleType)
            }
        }

        // Target state is reset only after a successful switch, so a failed land leaves it
        // unchanged.
        if (switched) {
            commandController?.resetTargetState()
        }

        // The outcome is reported in a separate coroutine as the text "true" or "false", and this
        // call returns without waiting for the report.
        viewModelScope.launch(
            block = PlaneActionReportJob(this, FlyEvent.PlaneActionType.LAND, switched.toString())
        )
        return switched
    }

    /**
     * Records the resume index before returning home so an AUTO mission's position is kept, then
     * clears the vehicle mission unless its state reads no mission or unknown.
     */
    suspend fun executeFlightFromCurrentTarget(): Boolean {
        demoFlightCheck()
        // Only the returnToLaunch result is returned. Clearing the mission does not affect it.
        val isSuccss = commandController?.returnToLaunch() ?: false
        // When the mission controller or its current state is missing, the mission is neither
        // cleared nor is target state reset.
        val missionState = missionController?.missionCurrent?.missionState?.value ?: return isSuccss
        if (missionState == MissionState.NO_MISSION.value || missionState == MissionState.UNKNOWN.value) {
            return isSuccss
        }

        missionController?.clearMission(MavMissionType.MISSION)
        commandController?.resetTargetState()
        return isSuccss
    }

    /**
     * Stores in the route repository which waypoint a mission can resume from, and -1 when there
     * is none.
     */
    suspend fun demoFlightCheck() {
        val customMode = heartbeatController?.vehicleInfo?.customMode?.toUInt()
        // Returns without touching the index when the mission controller or its current mission is
        // not available.
        val missionCurrent = missionController?.missionCurrent ?: return
        // customMode is compared as unsigned against both the Copter and the Plane AUTO values,
        // since the autopilot type is not checked here.
        val isAuto = customMode == CopterMode.AUTO.value || customMode == PlaneMode.AUTO.value
        Log2.info(
            "mode: $customMode, $isAuto LocalMission: ${userPreferencesRepository.getSavedMission() != null}",
            TAG
        )
        if (!isAuto) {
            airRouteRepository.updateTempContinueSeqIndex(-1)
            return
        }
        // Only AUTO mode with a saved mission records a real index; AUTO without a saved mission
        // stores -1.
        if (userPreferencesRepository.getSavedMission() != null) {
            val continueWaypointIndex = airRouteRepository.getContinueWaypointIndex(missionCurrent.seq.toInt())
            airRouteRepository.updateTempContinueSeqIndex(continueWaypointIndex)
            return
        }
        airRouteRepository.updateTempContinueSeqIndex(-1)
    }

    /**
     * Returns true only when every step reported success, and reports the outcome as a TAKE_OFF
     * event in either case.
     */
    suspend fun takeOff(): Boolean {
        var success = false
        if (heartbeatController?.vehicleInfo?.autopilotType == MavAutopilot.PX4) {
            // PX4 takeoff runs through Px4TakeOffTask on the IO dispatcher and its Boolean becomes
            // the result.
            success = withContext(Dispatchers.IO, Px4TakeOffTask(this))
        } else {
            // The three commands run in sequence and each is sent even when an earlier one failed,
            // while a null controller makes every result null and the total false.
            val guided = commandController?.setFlightMode(FlightMode.GUIDED)
            val armedResult = commandController?.armDisarm(true, false)
            val tookOff = commandController?.takeoff(ajustCMissile, 10.0f)
            success = guided == true && armedResult == true && tookOff == true
        }
        viewModelScope.launch(
            block = PlaneActionReportJob(this, FlyEvent.PlaneActionType.TAKE_OFF, success.toString())
        )
        return success
    }

    /**
     * Both commands are sent one after the other, and the result is true only when both return
     * true.
     */
    suspend fun switchToGuidedAndArm(): Boolean {
        val guided = commandController?.setFlightMode(FlightMode.GUIDED)
        val armedResult = commandController?.armDisarm(true, false)
        return guided == true && armedResult == true
    }

    companion object {
        private const val TAG = "FpvViewModel"

        /**
         * Written for the rebuild (FpvTelemetryListener): loads the no-fly zones around the
         * aircraft's [location] onto the vehicle (applyDefaultMapType, 15 km around it).
         */
        @JvmStatic
        fun sendTargetLocation(viewModel: FpvViewModel, location: LatLng) {
            viewModel.applyDefaultMapType(location)
        }

        /**
         * Written for the rebuild (FpvTelemetryListener, while the GPS mode is unknown): reads the
         * autopilot's GPS mode into pendingActionMutable (FpvFlightInfoRefresher).
         */
        @JvmStatic
        fun startFlightStatusReport(viewModel: FpvViewModel) {
            viewModel.viewModelScope.launch { viewModel.FpvFlightInfoRefresher() }
        }
    }
}

/** Written for the rebuild: stores the holder's flight order id (flight_order_id). */
internal suspend fun FlightOrderIdHolder.saveFlightOrderId() {
    // The edit transform is OrderIdUpdate built from the holder's current flightOrderId.
    preferences.dataStore.edit(OrderIdUpdate(flightOrderId))
}

/**
 * Written for the rebuild: stores the UOM value (key "uom"); the reporter clears it ("") when the
 * flight lands.
 */
internal suspend fun AppPreferences.setUom(value: String) {
    // DataStore's edit applies the change atomically and suspends until it is written, so callers
    // resume only after the value is stored.
    dataStore.edit { it[stringPreferencesKey("uom")] = value }
}

/**
 * Written for the rebuild: the weight class reported for a model. The first commit gives no class per
 * model, so every model is reported as SMALL, the class the reporter falls back to.
 */
internal val AircraftInfo.uaCategory: UaCategory get() = UaCategory.SMALL

/**
 * Written for the rebuild: the camera status and gimbal system mode flows FpvViewModel keeps from the
 * camera repository. The first commit has no writer of them (nor a reader of the view model's
 * copies), so they stay null.
 */
internal val CameraConnRepository.cameraStatus: StateFlow<Any?> get() = MutableStateFlow<Any?>(null).asStateFlow()
/**
 * Each read of either property creates a new flow holding null, so two reads never return the same
 * flow object.
 */
internal val CameraConnRepository.gimbalSystemMode: StateFlow<Any?> get() = MutableStateFlow<Any?>(null).asStateFlow()

/**
 * Written for the rebuild: the vehicle telemetry clock flow of the MAVLink repository, which no
 * first-commit file writes or reads (null).
 */
internal val MavFlyControlRepository.vehicleTelemetry: MutableStateFlow<Any?> get() = MutableStateFlow(null)

/**
 * Written for the rebuild: called after a land or return-to-launch command succeeded. The first
 * commit holds no target state on the command controller for it to clear, so it changes nothing.
 */
internal fun CommandController.resetTargetState() {
}
