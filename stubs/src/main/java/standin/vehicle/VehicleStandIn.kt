package standin.vehicle

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.connection.MavConnection
import com.divpundir.mavlink.connection.StreamMavConnection
import com.divpundir.mavlink.connection.udp.DatagramInputStream
import com.divpundir.mavlink.definitions.ardupilotmega.ArdupilotmegaDialect
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode
import com.divpundir.mavlink.definitions.common.Attitude
import com.divpundir.mavlink.definitions.common.AutopilotVersion
import com.divpundir.mavlink.definitions.common.BatteryStatus
import com.divpundir.mavlink.definitions.common.CameraCapFlags
import com.divpundir.mavlink.definitions.common.CameraCaptureStatus
import com.divpundir.mavlink.definitions.common.CameraImageCaptured
import com.divpundir.mavlink.definitions.common.CameraInformation
import com.divpundir.mavlink.definitions.common.CommandAck
import com.divpundir.mavlink.definitions.common.CommandInt
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.FileTransferProtocol
import com.divpundir.mavlink.definitions.common.GimbalDeviceAttitudeStatus
import com.divpundir.mavlink.definitions.common.GimbalDeviceInformation
import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import com.divpundir.mavlink.definitions.common.GpsFixType
import com.divpundir.mavlink.definitions.common.GpsInjectData
import com.divpundir.mavlink.definitions.common.GpsRtcmData
import com.divpundir.mavlink.definitions.common.GpsRawInt
import com.divpundir.mavlink.definitions.common.HomePosition
import com.divpundir.mavlink.definitions.common.LogData
import com.divpundir.mavlink.definitions.common.LogEntry
import com.divpundir.mavlink.definitions.common.LogRequestData
import com.divpundir.mavlink.definitions.common.LogRequestEnd
import com.divpundir.mavlink.definitions.common.LogRequestList
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavFtpErr
import com.divpundir.mavlink.definitions.common.MavFtpOpcode
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.MavSeverity
import com.divpundir.mavlink.definitions.common.MissionAck
import com.divpundir.mavlink.definitions.common.MissionClearAll
import com.divpundir.mavlink.definitions.common.MissionCount
import com.divpundir.mavlink.definitions.common.MissionCurrent
import com.divpundir.mavlink.definitions.common.MissionItemInt
import com.divpundir.mavlink.definitions.common.MissionRequest
import com.divpundir.mavlink.definitions.common.MissionRequestInt
import com.divpundir.mavlink.definitions.common.MissionRequestList
import com.divpundir.mavlink.definitions.common.ParamRequestList
import com.divpundir.mavlink.definitions.common.ParamRequestRead
import com.divpundir.mavlink.definitions.common.ParamSet
import com.divpundir.mavlink.definitions.common.ParamValue
import com.divpundir.mavlink.definitions.common.SetMode
import com.divpundir.mavlink.definitions.common.StorageInformation
import com.divpundir.mavlink.definitions.common.StorageStatus
import com.divpundir.mavlink.definitions.common.Statustext
import com.divpundir.mavlink.definitions.common.SysStatus
import com.divpundir.mavlink.definitions.common.Vibration
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavComponent
import com.divpundir.mavlink.definitions.minimal.MavModeFlag
import com.divpundir.mavlink.definitions.minimal.MavState
import com.divpundir.mavlink.definitions.minimal.MavType
import com.divpundir.mavlink.definitions.common.CanFrame
import mavlink.siyi.SiyiEscFaultStatus
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry1To4
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry5To8
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry9To12
import mavmessages.SensorDataMessage
import java.io.Closeable
import java.io.InputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sign

/**
 * STAND-IN of a flight controller (not a real autopilot): a MAVLink vehicle (system 1, component 1) on UDP
 * 127.0.0.1 at a free port ([port]), built on the stubs' MAVLink replacement. It answers whoever sent it the last
 * datagram (the app's UDP client); until someone speaks it sends nothing. It behaves as an ArduPilot or a PX4
 * vehicle of the given [type], and keeps its state for real:
 * - HEARTBEAT (1 Hz: armed flag, custom mode, standby/active) and telemetry: SYS_STATUS, BATTERY_STATUS (the
 *   battery drains while armed), GPS_RAW_INT, ATTITUDE, GLOBAL_POSITION_INT (5 Hz) and MISSION_CURRENT; the
 *   period of each can be changed with SET_MESSAGE_INTERVAL. VIBRATION (1 Hz) carries the levels and clipping
 *   counts set with [setVibration]; [setBatteryRemaining] sets the charge; [statusText] sends a STATUSTEXT as an
 *   autopilot does (id 0 when it fits in one message, else chunks of 50 characters under a fresh id).
 * - Parameters: PARAM_REQUEST_LIST sends them all, PARAM_REQUEST_READ one by name or index, PARAM_SET stores the
 *   value and echoes it (integer values bytewise on PX4, cast to float on ArduPilot); unknown names get no answer.
 * - COMMAND_LONG / COMMAND_INT with COMMAND_ACK: arm/disarm (refused without a 3D fix or, for disarm, in the air,
 *   unless forced with 2989/21196), mode change (DO_SET_MODE, and SET_MODE acked under command 11; ArduPilot copter,
 *   plane and rover modes, PX4 main/sub modes), take-off (armed; ArduPilot copters in GUIDED), land, return to
 *   launch (climb to RTL_ALT / RTL_RETURN_ALT, fly home, land, disarm on the ground), set mission current, mission
 *   start, pause/continue, reposition, mount control, reboot (refused while armed), REQUEST_MESSAGE /
 *   GET_HOME_POSITION, SET_MESSAGE_INTERVAL; others UNSUPPORTED. Commands for another component get no answer.
 *   GPS_INJECT_DATA and GPS_RTCM_DATA bytes are counted ([rtcmBytes]); GPS_RTCM_DATA fragments (flags: bit 0
 *   fragmented, bits 1-2 fragment id, bits 3-7 sequence) are put together again into the RTCM messages
 *   ([rtcmMessages]), in any order, a message ending with a fragment shorter than 180 bytes or its fourth.
 * - Actuators and sensors: DO_GRIPPER on its one gripper (instance 1; [gripperReleased]), DO_SET_SERVO on outputs
 *   1..16 whose SERVOn_FUNCTION is 0 (disabled; others are driven by the autopilot and refused) with a PWM of
 *   800..2200 ([servoOutputs]; ArduPilot has SERVO1..8_FUNCTION and _TRIM), DO_MOTOR_TEST in percent on motors 1..[motorCount] while disarmed, for its timeout
 *   ([motorThrottle]), PREFLIGHT_CALIBRATION of the airspeed sensor (ArduPilot param3 = 1, PX4 param6 = 2; refused
 *   while armed, else in progress until [AIRSPEED_CAL_MS] later, [airspeedCalibrations] counts the finished ones).
 * - A gimbal as its own component (MAV_COMP_ID_GIMBAL, heartbeat of type GIMBAL at 1 Hz): it answers
 *   REQUEST_MESSAGE for GIMBAL_DEVICE_INFORMATION ([GIMBAL_UID]) and sends GIMBAL_DEVICE_ATTITUDE_STATUS (5 Hz) of
 *   the mount's pitch and yaw, which DO_MOUNT_CONTROL and DO_GIMBAL_MANAGER_PITCHYAW (to the autopilot, as its
 *   gimbal manager; pitch -90..30 degrees) set.
 * - A camera as its own component (MAV_COMP_ID_CAMERA, heartbeat of type CAMERA at 1 Hz) with its own card: it
 *   answers REQUEST_MESSAGE for CAMERA_INFORMATION and CAMERA_CAPTURE_STATUS, REQUEST_CAMERA_CAPTURE_STATUS and
 *   REQUEST_STORAGE_INFORMATION; IMAGE_START_CAPTURE of one image takes it (CAMERA_IMAGE_CAPTURED at the vehicle's
 *   position, [imagesCaptured]; its card fills by [IMAGE_MIB]); anything else is UNSUPPORTED.
 * - A weather station when [weatherStation] is on, as its own component (MAV_COMP_ID_USER1, heartbeat of device type
 *   200): its GPS_RAW_INT and the app dialect's sensor readings (SensorDataMessage, the app's own class) at 1 Hz,
 *   of the air set with [setWeather].
 * - An SD card (storage 1): STORAGE_INFORMATION on REQUEST_MESSAGE or at the interval SET_MESSAGE_INTERVAL sets
 *   for it; STORAGE_FORMAT empties it, acked IN_PROGRESS and then ACCEPTED when done ([storageUsedMib]).
 * - The mission protocol for missions, fences and rally points: upload (count, a MISSION_REQUEST_INT per item, an
 *   ack; an item out of order is answered MAV_MISSION_INVALID_SEQUENCE and asked again), download (count, items
 *   on request), clear (per type or all). An uploaded mission is what a download returns.
 * - MAVLink FTP over an in-memory file tree ([files]; directories are the paths ending in "/"): list directory,
 *   create/open/read/write/remove files, create/remove directories, terminate/reset sessions; NAKs with the
 *   protocol's error codes (file not found, EOF, invalid session, ...).
 * - LOG_REQUEST_LIST/DATA/END over a few in-memory logs ([logs]; 90-byte LOG_DATA chunks).
 * - An illuminator once [mountIlluminator] is called, as its own component (MAV_COMP_ID_ILLUMINATOR, which also
 *   takes the remote-ID module's activation command): its heartbeat once a second, ILLUMINATOR_ON_OFF
 *   ([illuminatorOn]), DO_ILLUMINATOR_CONFIGURE (internal or external control; the non-NaN settings are kept,
 *   [illuminatorConfig]) and the activation command
 *   50001 (param1 1 activates, 0 deactivates; the autopilot's SIYI_UOM_ACT parameter follows it), acked from that
 *   component; its PARAM_SETs color_mode and zoom_level are stored ([illuminatorParam]; a device echoes nothing the
 *   app waits for). Mounting adds the autopilot's gimbal-sync parameters (gimbal_sync, gimb_sync_pofs/yofs).
 * - DroneCAN ESCs behind the autopilot ([DroneCanEscs], over CAN_FRAME): each node of [escNodes] sends its
 *   NodeStatus (uptime since start, health, mode) once a second and answers GetNodeInfo and a firmware update
 *   ([escFirmware]); [escFault] sends the app dialect's SIYI_ESC_FAULT_STATUS (SiyiEscFaultStatus, the app's own
 *   class) of one ESC; the ESCs of [escTelemetry] are reported in ESC_TELEMETRY_1_TO_4, 5_TO_8 and 9_TO_12.
 * [loseNext] drops the next incoming messages of a type, as a lossy radio link would; [silent] holds back all it
 * sends (a dropout: the app sees the link lost, and up again once it is cleared); [close] stops the vehicle
 * (its heartbeats end, so the app sees the link lost). With [tcp] it listens on TCP 127.0.0.1 at [port] instead
 * (the app's TCP client connection) and speaks with the client it accepted last.
 */
class VehicleStandIn(
    val autopilot: MavAutopilot = MavAutopilot.ARDUPILOTMEGA,
    val type: MavType = MavType.QUADROTOR,
    tcp: Boolean = false,
) : Closeable {

    class Log(val id: Int, val timeUtc: Long, val data: ByteArray)

    private class Param(var value: Float, val type: MavParamType)

    private val lock = Any()
    private val socket = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
    private val peer = AtomicReference<SocketAddress?>(null)
    private val server = if (tcp) ServerSocket(0, 1, InetAddress.getLoopbackAddress()) else null
    private val client = AtomicReference<Socket?>(null)
    private val link: MavConnection = if (server == null) StreamMavConnection(
        DatagramInputStream(socket) { peer.set(it.socketAddress) },
        { frame -> peer.get()?.let { socket.send(DatagramPacket(frame, frame.size, it)) } },
        socket,
        ArdupilotmegaDialect,
    ) else StreamMavConnection(
        object : InputStream() {
            override fun read() = ByteArray(1).let { if (read(it, 0, 1) < 0) -1 else it[0].toInt() and 0xFF }

            // Reads from the client, and waits for the next one when it hangs up.
            override fun read(b: ByteArray, off: Int, len: Int): Int {
                while (true) {
                    val s = client.get() ?: server.accept().also { client.set(it); peer.set(it.remoteSocketAddress) }
                    val n = runCatching { s.getInputStream().read(b, off, len) }.getOrDefault(-1)
                    if (n >= 0) return n
                    s.close()
                    client.compareAndSet(s, null)
                }
            }
        },
        { frame -> client.get()?.getOutputStream()?.write(frame) },
        Closeable { server.close(); client.get()?.close(); socket.close() },
        ArdupilotmegaDialect,
    )
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "vehicle-standin-tick").apply { isDaemon = true } }
    private val reader = Thread({ readLoop() }, "vehicle-standin-read").apply { isDaemon = true }
    @Volatile private var closed = false
    /** While true nothing the vehicle sends goes out (a radio dropout): the app's link sees no heartbeat. */
    @Volatile var silent = false

    val port: Int get() = server?.localPort ?: socket.localPort

    // ---- vehicle state (guarded by lock) ----
    private val isPx4 get() = autopilot == MavAutopilot.PX4
    var armed = false; private set
    /** The autopilot's custom mode (ArduPilot mode number, or PX4 main mode << 16 | sub mode << 24). */
    var customMode: Int = if (isPx4) PX4_MANUAL else 0; private set
    /** GPS fix; arming needs a 3D fix. */
    @Volatile var gpsFix: GpsFixType = GpsFixType.GPS_FIX_TYPE_3D_FIX
    private val homeLat = 225_400_000
    private val homeLon = 1_139_300_000
    private val homeAmslMm = 50_000
    private var lat = homeLat.toDouble()
    private var lon = homeLon.toDouble()
    /** Altitude above home, metres. */
    var relativeAltitude = 0.0; private set
    private var targetAlt = 0.0
    private var targetLat = lat
    private var targetLon = lon
    private var yaw = 0f
    private enum class Phase { GROUND, HOLD, CLIMB, RETURN, LAND }
    private var phase = Phase.GROUND
    private var batteryRemaining = 100.0
    private var vibration = floatArrayOf(0f, 0f, 0f)
    private var clipping = 0u
    private var statusTextId = 0
    var mountPitch = 0f; private set
    var mountYaw = 0f; private set
    @Volatile var rtcmBytes = 0L; private set
    private val rtcmMessages = mutableListOf<ByteArray>()
    private val rtcmParts = TreeMap<Int, ByteArray>()
    private var rtcmSequence = -1
    private var rtcmLast = -1
    /** Whether the gripper (instance 1) has released its load. */
    var gripperReleased = false; private set
    private val servoOutputs = List(16) { mutableListOf<Int>() }
    val motorCount = if (type == MavType.HEXAROTOR) 6 else if (type == MavType.OCTOROTOR) 8 else 4
    private var motorTest: Triple<Int, Int, Long>? = null // motor, throttle %, end time
    private var airspeedCalEnd = 0L
    var airspeedCalibrations = 0; private set
    var storageUsedMib = 1_200f; private set
    @Volatile var imagesCaptured = 0; private set
    /** Whether the weather station is mounted and powered (it speaks only then). */
    @Volatile var weatherStation = false
    /** Whether the illuminator is mounted ([mountIlluminator]); it answers nothing before. */
    @Volatile var illuminator = false; private set
    var illuminatorOn = false; private set
    /** DO_ILLUMINATOR_CONFIGURE's mode and its params 2-4, each as last set to a non-NaN value. */
    val illuminatorConfig = floatArrayOf(0f, 0f, 0f, 0f)
    private val illuminatorParams = mutableMapOf("color_mode" to 0f, "zoom_level" to 0f)
    /** DroneCAN node id -> health, mode of the ESCs on the autopilot's CAN bus. */
    val escNodes = java.util.concurrent.ConcurrentHashMap<Int, Pair<Int, Int>>()
    private val dronecan by lazy { DroneCanEscs(escNodes, bootTime) { send(it) } }
    /** ESC number (1-12) -> temperature (degC), voltage (cV), current (cA), rpm, as ESC_TELEMETRY_x_TO_y report them. */
    val escTelemetry = java.util.concurrent.ConcurrentHashMap<Int, IntArray>()
    private var weather = floatArrayOf(20f, 50f, 1013f, 0f, 0f) // temperature C, humidity %, pressure hPa, wind from deg, m/s
    private var formatEnd = 0L
    private val intervalsUs = mutableMapOf<Int, Long>()
    private val lastSent = mutableMapOf<Int, Long>()
    private class Loss(val type: Class<*>, var left: Int, val matching: (MavMessage<*>) -> Boolean)
    private val losses = mutableListOf<Loss>()

    private val params = LinkedHashMap<String, Param>()

    private val missions = MavMissionType.entries.filter { it != MavMissionType.ALL }
        .associateWith { mutableListOf<MissionItemInt>() }
    var missionCurrentSeq = 0; private set
    private var uploadType: MavMissionType? = null
    private var uploadCount = 0
    private val uploadItems = mutableListOf<MissionItemInt>()

    /** The FTP file tree: path -> content; a path ending in "/" is a directory. */
    val files = TreeMap<String, ByteArray>()
    private var ftpSession: Pair<String, Boolean>? = null // path, writable

    val logs = mutableListOf<Log>()

    init {
        if (isPx4) {
            listOf("MIS_TAKEOFF_ALT" to 2.5f, "RTL_RETURN_ALT" to 30f, "MPC_XY_CRUISE" to 5f, "GF_ACTION" to 1f)
                .forEach { (n, v) -> params[n] = Param(v, MavParamType.REAL32) }
            listOf("SYS_AUTOSTART" to 4001f, "COM_RC_IN_MODE" to 1f, "NAV_RCL_ACT" to 2f, "GPS1_CONFIG" to 201f, "GPS2_CONFIG" to 0f)
                .forEach { (n, v) -> params[n] = Param(v, MavParamType.INT32) }
        } else {
            listOf("SYSID_THISMAV" to 1f, "FRAME_CLASS" to 1f, "FRAME_TYPE" to 1f, "FENCE_ENABLE" to 0f,
                "FLTMODE1" to 0f, "FLTMODE2" to 2f, "FLTMODE3" to 5f, "FLTMODE4" to 6f, "FLTMODE5" to 3f, "FLTMODE6" to 9f,
                "GPS_TYPE" to 1f, "GPS_TYPE2" to 0f)
                .forEach { (n, v) -> params[n] = Param(v, MavParamType.INT8) }
            listOf("RTL_ALT" to 1500f, "RTL_SPEED" to 0f, "WPNAV_SPEED" to 500f, "FENCE_ALT_MAX" to 100f, "BATT_CAPACITY" to 5200f)
                .forEach { (n, v) -> params[n] = Param(v, MavParamType.REAL32) }
            // Outputs 1-4 drive the motors (functions 33-36), 5 passes RC through (1), 6-8 are free (0).
            listOf(33f, 34f, 35f, 36f, 1f, 0f, 0f, 0f).forEachIndexed { i, f ->
                params["SERVO${i + 1}_FUNCTION"] = Param(f, MavParamType.INT16)
                params["SERVO${i + 1}_TRIM"] = Param(if (i == 4) 1520f else 1500f, MavParamType.INT16)
            }
        }
        files["/"] = ByteArray(0)
        files["/APM/"] = ByteArray(0)
        files["/APM/scripts/"] = ByteArray(0)
        files["/APM/boot.txt"] = "stand-in vehicle boot log\n".toByteArray()
        logs += Log(1, 1_765_000_000L, ByteArray(1000) { (it * 7 + 1).toByte() })
        logs += Log(2, 1_765_003_600L, ByteArray(2300) { (it * 13 + 5).toByte() })
    }

    /** Starts receiving and the 100 ms tick that sends heartbeat and telemetry and moves the vehicle. */
    fun start(): VehicleStandIn {
        reader.start()
        ticker.scheduleAtFixedRate({ runCatching { tick() } }, 0, TICK_MS, TimeUnit.MILLISECONDS)
        return this
    }

    fun param(name: String): Float? = synchronized(lock) { params[name]?.value }

    /** Sets the battery's remaining charge in percent (the voltage follows it); it drains on from there while armed. */
    fun setBatteryRemaining(percent: Int) = synchronized(lock) { batteryRemaining = percent.coerceIn(0, 100).toDouble() }

    /** Sets the vibration levels (m/s/s on x, y, z) and the accelerometer clipping count that VIBRATION reports. */
    fun setVibration(x: Float, y: Float, z: Float, clippingCount: Int = 0) = synchronized(lock) {
        vibration = floatArrayOf(x, y, z)
        clipping = clippingCount.toUInt()
    }

    /**
     * Sends [text] as STATUSTEXT of [severity] to the peer: one message with id 0 when it fits in 50 characters,
     * else 50-character chunks under a new id (chunk_seq 0, 1, ...), the last one shorter or NUL-terminated.
     */
    fun statusText(severity: MavSeverity, text: String) = synchronized(lock) {
        if (text.length <= STATUSTEXT_LEN) {
            send(Statustext(MavEnumValue.of(severity), text))
            return@synchronized
        }
        statusTextId = statusTextId % 0xFFFF + 1
        val chunks = (text + "\u0000").chunked(STATUSTEXT_LEN)
        chunks.forEachIndexed { seq, chunk ->
            send(Statustext(MavEnumValue.of(severity), chunk, statusTextId.toUShort(), seq.toUByte()))
        }
    }

    /** The PWMs set on servo output [channel] (1-based) with DO_SET_SERVO, in order; the last one is its output. */
    fun servoOutputs(channel: Int): List<Int> = synchronized(lock) { servoOutputs[channel - 1].toList() }

    /** The throttle in percent that a running motor test drives [motor] (1-based) at; 0 when none runs. */
    fun motorThrottle(motor: Int): Int = synchronized(lock) {
        motorTest?.takeIf { it.first == motor && System.currentTimeMillis() < it.third }?.second ?: 0
    }

    /** Sets the air the weather station measures: temperature, humidity, pressure, and the wind's direction and speed. */
    fun setWeather(temperatureC: Float, humidityPct: Float, pressureHpa: Float, windFromDeg: Float, windSpeedMs: Float) =
        synchronized(lock) { weather = floatArrayOf(temperatureC, humidityPct, pressureHpa, windFromDeg, windSpeedMs) }

    /** Mounts the illuminator; call before the app connects (its parameters join the autopilot's list). */
    fun mountIlluminator(): VehicleStandIn = synchronized(lock) {
        illuminator = true
        params["gimbal_sync"] = Param(0f, MavParamType.INT8)
        params["gimb_sync_pofs"] = Param(0f, MavParamType.REAL32)
        params["gimb_sync_yofs"] = Param(0f, MavParamType.REAL32)
        params[UOM_ACT_PARAM] = Param(0f, MavParamType.INT8)
        this
    }

    fun illuminatorParam(name: String): Float? = synchronized(lock) { illuminatorParams[name] }

    /** The firmware image the ESC of DroneCAN node [node] installed last (read from the app over CAN), or null. */
    fun escFirmware(node: Int): ByteArray? = dronecan.firmware[node]

    /** Makes ESC [node] read the file [path] from the app; [escReadError] gives the file error it was answered with. */
    fun escRead(node: Int, path: String) = synchronized(lock) { dronecan.readFile(node, path) }
    fun escReadError(node: Int): Int? = dronecan.readErrors[node]

    /** Sends SIYI_ESC_FAULT_STATUS of ESC [escId] with [faultFlags]. */
    fun escFault(escId: Int, faultFlags: Int) = synchronized(lock) {
        send(SiyiEscFaultStatus(escId.toByte(), faultFlags.toShort(), bootMs(System.currentTimeMillis()).toInt()))
    }

    /** The RTCM messages put together from GPS_RTCM_DATA, in arrival order. */
    fun rtcmMessages(): List<ByteArray> = synchronized(lock) { rtcmMessages.toList() }

    fun mission(type: MavMissionType): List<MissionItemInt> = synchronized(lock) { missions.getValue(type).toList() }

    /** The next [count] incoming messages of [type] (that match [matching]) are lost on the way, as on a lossy link. */
    fun loseNext(type: Class<out MavMessage<*>>, count: Int, matching: (MavMessage<*>) -> Boolean = { true }) =
        synchronized(lock) { losses += Loss(type, count, matching) }

    override fun close() {
        if (closed) return
        closed = true
        ticker.shutdownNow()
        ticker.awaitTermination(2, TimeUnit.SECONDS)
        link.close()
        reader.join(2000)
    }

    private fun send(message: MavMessage<*>, component: UByte = COMPONENT_ID) {
        if (closed || silent) return
        try {
            link.sendUnsignedV2(SYSTEM_ID, component, message)
        } catch (_: Exception) {
        }
    }

    private fun readLoop() {
        while (!closed) {
            val frame = try {
                link.next()
            } catch (_: Exception) {
                if (closed) return else continue
            }
            val message = frame.message
            synchronized(lock) {
                val loss = losses.firstOrNull { it.left > 0 && it.type == message.javaClass && it.matching(message) }
                if (loss != null) {
                    loss.left--
                    return@synchronized
                }
                try {
                    handle(message)
                } catch (_: Exception) {
                }
            }
        }
    }

    // ---------------------------------------------------------------- telemetry and motion

    private fun due(id: Int, defaultMs: Long, now: Long): Boolean {
        val interval = intervalsUs[id]
        if (interval != null && interval < 0) return false
        val period = if (interval == null || interval == 0L) defaultMs else interval / 1000
        val last = lastSent[id] ?: 0L
        if (now - last < period) return false
        lastSent[id] = now
        return true
    }

    private fun tick() = synchronized(lock) {
        move()
        if (peer.get() == null) return@synchronized
        val now = System.currentTimeMillis()
        if (due(0, 1000, now)) send(heartbeat())
        if (due(1, 1000, now)) send(SysStatus(
            onboardControlSensorsPresent = MavBitmaskValue.fromValue(0x2020_3Fu),
            onboardControlSensorsEnabled = MavBitmaskValue.fromValue(0x2020_3Fu),
            onboardControlSensorsHealth = MavBitmaskValue.fromValue(0x2020_3Fu),
            load = 250u, voltageBattery = voltageMv().toUShort(), currentBattery = (if (armed) 1500 else 50).toShort(),
            batteryRemaining = batteryRemaining.toInt().toByte(),
        ))
        if (due(147, 1000, now)) send(BatteryStatus(
            id = 0u, temperature = 2500, voltages = listOf(voltageMv().toUShort()) + List(9) { UShort.MAX_VALUE },
            currentBattery = (if (armed) 1500 else 50).toShort(), currentConsumed = ((100 - batteryRemaining) * 52).toInt(),
            energyConsumed = -1, batteryRemaining = batteryRemaining.toInt().toByte(),
        ))
        if (due(24, 1000, now)) send(GpsRawInt(
            timeUsec = now.toULong() * 1000u, fixType = MavEnumValue.of(gpsFix), lat = lat.toInt(), lon = lon.toInt(),
            alt = homeAmslMm + (relativeAltitude * 1000).toInt(), eph = 80u, epv = 120u, vel = 0u, cog = 0u,
            satellitesVisible = (if (gpsFix.value >= GpsFixType.GPS_FIX_TYPE_3D_FIX.value) 14 else 3).toUByte(),
        ))
        if (due(30, 200, now)) send(Attitude(timeBootMs = bootMs(now), yaw = yaw))
        if (due(33, 200, now)) send(GlobalPositionInt(
            timeBootMs = bootMs(now), lat = lat.toInt(), lon = lon.toInt(),
            alt = homeAmslMm + (relativeAltitude * 1000).toInt(), relativeAlt = (relativeAltitude * 1000).toInt(),
            hdg = ((Math.toDegrees(yaw.toDouble()) + 360) % 360 * 100).toInt().toUShort(),
        ))
        if (due(241, 1000, now)) send(Vibration(
            timeUsec = now.toULong() * 1000u, vibrationX = vibration[0], vibrationY = vibration[1], vibrationZ = vibration[2],
            clipping0 = clipping, clipping1 = clipping, clipping2 = clipping,
        ))
        if (due(GIMBAL_HEARTBEAT, 1000, now)) send(Heartbeat(
            type = MavEnumValue.of(MavType.GIMBAL), autopilot = MavEnumValue.of(MavAutopilot.INVALID),
            systemStatus = MavEnumValue.of(MavState.ACTIVE), mavlinkVersion = 3u,
        ), GIMBAL_ID)
        if (due(CAMERA_HEARTBEAT, 1000, now)) send(Heartbeat(
            type = MavEnumValue.of(MavType.CAMERA), autopilot = MavEnumValue.of(MavAutopilot.INVALID),
            systemStatus = MavEnumValue.of(MavState.ACTIVE), mavlinkVersion = 3u,
        ), CAMERA_ID)
        if (weatherStation && due(WEATHER_TICK, 1000, now)) {
            send(Heartbeat(type = MavEnumValue.fromValue(WEATHER_TYPE), autopilot = MavEnumValue.of(MavAutopilot.INVALID),
                systemStatus = MavEnumValue.of(MavState.ACTIVE), mavlinkVersion = 3u), WEATHER_ID)
            send(GpsRawInt(timeUsec = now.toULong() * 1000u, fixType = MavEnumValue.of(gpsFix), lat = lat.toInt(), lon = lon.toInt(),
                alt = homeAmslMm + (relativeAltitude * 1000).toInt(), eph = 90u, epv = 130u, satellitesVisible = 12u), WEATHER_ID)
            val (t, h, p, dir, speed) = weather.toList()
            send(SensorDataMessage(t, h, p, dir.toInt().toShort(), speed, Math.toDegrees(yaw.toDouble()).toInt().toShort(), 10_000f,
                speed, dir.toInt().toShort(), (relativeAltitude + homeAmslMm / 1000.0).toFloat(), 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f), WEATHER_ID)
        }
        if (due(GIMBAL_ATTITUDE_ID, 200, now)) send(gimbalAttitude(now), GIMBAL_ID)
        if (escNodes.isNotEmpty() && due(ESC_TICK, 1000, now)) dronecan.status(now)
        if (escTelemetry.isNotEmpty() && due(ESC_TELEMETRY_TICK, 1000, now)) escTelemetry()
        if (illuminator && due(ILLUMINATOR_HEARTBEAT, 1000, now)) send(Heartbeat(
            type = MavEnumValue.of(MavType.GENERIC), autopilot = MavEnumValue.of(MavAutopilot.INVALID),
            systemStatus = MavEnumValue.of(MavState.ACTIVE), mavlinkVersion = 3u,
        ), ILLUMINATOR_ID)
        if ((intervalsUs[STORAGE_INFORMATION_ID] ?: 0L) > 0 && due(STORAGE_INFORMATION_ID, 0, now)) send(storageInformation())
        if (airspeedCalEnd in 1..now) {
            airspeedCalEnd = 0
            airspeedCalibrations++
            send(Statustext(MavEnumValue.of(MavSeverity.INFO), "Airspeed 1 calibrated"))
            ack(MavCmd.PREFLIGHT_CALIBRATION.value.toInt(), MavResult.ACCEPTED)
        }
        if (formatEnd in 1..now) {
            formatEnd = 0
            ack(MavCmd.STORAGE_FORMAT.value.toInt(), MavResult.ACCEPTED)
        }
        if (due(42, 1000, now)) send(MissionCurrent(
            seq = missionCurrentSeq.toUShort(), total = missions.getValue(MavMissionType.MISSION).size.toUShort(),
        ))
    }

    /** The gimbal's attitude as a quaternion (w, x, y, z) of the mount's pitch and yaw, no roll. */
    private fun gimbalAttitude(now: Long): GimbalDeviceAttitudeStatus {
        val p = Math.toRadians(mountPitch.toDouble()) / 2
        val y = Math.toRadians(mountYaw.toDouble()) / 2
        val q = listOf(cos(p) * cos(y), -sin(p) * sin(y), sin(p) * cos(y), cos(p) * sin(y)).map { it.toFloat() }
        return GimbalDeviceAttitudeStatus(targetSystem = GCS_ID, timeBootMs = bootMs(now), q = q,
            angularVelocityX = Float.NaN, angularVelocityY = Float.NaN, angularVelocityZ = Float.NaN)
    }

    private fun storageInformation() = StorageInformation(
        timeBootMs = bootMs(System.currentTimeMillis()), storageId = 1u, storageCount = 1u,
        status = MavEnumValue.of(StorageStatus.READY), totalCapacity = STORAGE_MIB, usedCapacity = storageUsedMib,
        availableCapacity = STORAGE_MIB - storageUsedMib, readSpeed = 90f, writeSpeed = 40f, name = "SD",
    )

    private val bootTime = System.currentTimeMillis()
    private fun bootMs(now: Long) = (now - bootTime).toUInt()
    private fun voltageMv() = (14_800 + 2_000 * batteryRemaining / 100).toInt()

    private fun heartbeat(): Heartbeat {
        var base = MavModeFlag.CUSTOM_MODE_ENABLED.value or MavModeFlag.STABILIZE_ENABLED.value
        if (armed) base = base or MavModeFlag.SAFETY_ARMED.value
        return Heartbeat(
            type = MavEnumValue.of(type), autopilot = MavEnumValue.of(autopilot),
            baseMode = MavBitmaskValue.fromValue(base), customMode = customMode.toUInt(),
            systemStatus = MavEnumValue.of(if (armed) MavState.ACTIVE else MavState.STANDBY), mavlinkVersion = 3u,
        )
    }

    /** One tick of motion: climb/descend 0.5 m, fly up to 2 m toward the target, drain the battery while armed. */
    private fun move() {
        if (armed) batteryRemaining = (batteryRemaining - 0.01).coerceAtLeast(0.0)
        when (phase) {
            Phase.GROUND, Phase.HOLD -> Unit
            Phase.CLIMB -> if (stepAlt(targetAlt)) phase = Phase.HOLD
            Phase.RETURN -> if (stepAlt(targetAlt) && stepPos()) { phase = Phase.LAND }
            Phase.LAND -> if (stepAlt(0.0)) { phase = Phase.GROUND; armed = false }
        }
    }

    private fun stepAlt(target: Double): Boolean {
        val d = target - relativeAltitude
        relativeAltitude += sign(d) * min(abs(d), 0.5)
        return abs(target - relativeAltitude) < 1e-6
    }

    private fun stepPos(): Boolean {
        val degPerM = 1e7 / 111_320.0
        val dLat = targetLat - lat
        val dLon = (targetLon - lon) * cos(Math.toRadians(lat / 1e7))
        val dist = Math.hypot(dLat, dLon) / degPerM
        if (dist <= 2.0) { lat = targetLat; lon = targetLon; return true }
        lat += dLat * 2.0 / dist
        lon += (targetLon - lon) * 2.0 / dist
        return false
    }

    // ---------------------------------------------------------------- messages

    private fun handle(m: MavMessage<*>) {
        when (m) {
            is ParamRequestList -> params.keys.indices.forEach { sendParam(it) }
            is ParamRequestRead -> {
                val index = if (m.paramIndex >= 0) m.paramIndex.toInt() else params.keys.indexOf(m.paramId)
                if (index in 0 until params.size) sendParam(index)
            }
            is ParamSet -> if (m.targetComponent == ILLUMINATOR_ID) {
                if (illuminator && m.paramId in illuminatorParams) illuminatorParams[m.paramId] = m.paramValue
            } else params[m.paramId]?.let { p ->
                p.value = when {
                    p.type == MavParamType.REAL32 -> m.paramValue
                    isPx4 -> m.paramValue.toRawBits().toFloat() // PX4 encodes integers bytewise
                    else -> Math.round(m.paramValue).toFloat() // ArduPilot casts them to float
                }
                sendParam(params.keys.indexOf(m.paramId))
            }
            is CommandLong -> if (m.targetComponent == ILLUMINATOR_ID) illuminatorCommand(m) else if (m.targetComponent == GIMBAL_ID) gimbalCommand(m) else if (m.targetComponent == CAMERA_ID) cameraCommand(m) else if (forMe(m.targetComponent)) command(m.command.value.toInt(),
                floatArrayOf(m.param1, m.param2, m.param3, m.param4, m.param5, m.param6, m.param7))
            is CommandInt -> if (forMe(m.targetComponent)) command(m.command.value.toInt(),
                floatArrayOf(m.param1, m.param2, m.param3, m.param4, m.x / 1e7f, m.y / 1e7f, m.z), m.x, m.y)
            is SetMode -> ack(SET_MODE_ID, if (setMode(m.customMode.toInt())) MavResult.ACCEPTED else MavResult.FAILED)
            is GpsInjectData -> rtcmBytes += m.len.toLong()
            is GpsRtcmData -> rtcm(m)
            is MissionCount -> missionCount(m)
            is MissionItemInt -> missionItem(m)
            is MissionRequestList -> missionType(m.missionType.value)?.let {
                send(MissionCount(targetSystem = GCS_ID, count = missions.getValue(it).size.toUShort(), missionType = MavEnumValue.of(it)))
            }
            is MissionRequestInt -> sendItem(m.seq.toInt(), m.missionType.value)
            is MissionRequest -> sendItem(m.seq.toInt(), m.missionType.value)
            is MissionClearAll -> {
                val type = m.missionType.value
                if (type == MavMissionType.ALL.value) missions.values.forEach { it.clear() }
                else missionType(type)?.let { missions.getValue(it).clear() }
                if (type == MavMissionType.ALL.value || type == MavMissionType.MISSION.value) missionCurrentSeq = 0
                missionAck(MavMissionResult.MAV_MISSION_ACCEPTED, type)
            }
            is MissionAck -> Unit // the GCS closing a download
            is FileTransferProtocol -> ftp(m.payload)
            is LogRequestList -> logList(m.start.toInt(), m.end.toInt())
            is LogRequestData -> logData(m)
            is LogRequestEnd -> Unit // LOG_DATA goes out only in answer to a request, so nothing is left to stop
            is CanFrame -> dronecan.onFrame(m)
            else -> Unit
        }
    }

    private fun forMe(component: UByte) = component.toInt() == 0 || component == COMPONENT_ID

    private fun sendParam(index: Int) {
        val name = params.keys.elementAt(index)
        val p = params.getValue(name)
        val wire = if (isPx4 && p.type != MavParamType.REAL32) Float.fromBits(p.value.toInt()) else p.value
        send(ParamValue(name, wire, MavEnumValue.of(p.type), params.size.toUShort(), index.toUShort()))
    }

    private fun ack(command: Int, result: MavResult, component: UByte = COMPONENT_ID) =
        send(CommandAck(command = MavEnumValue.fromValue(command.toUInt()), result = MavEnumValue.of(result), targetSystem = GCS_ID), component)

    /** A command addressed to the gimbal component: it gives its device information, nothing else. */
    private fun gimbalCommand(m: CommandLong) {
        val id = m.command.value.toInt()
        if (id == MavCmd.REQUEST_MESSAGE.value.toInt() && m.param1.toInt() == GIMBAL_DEVICE_INFORMATION_ID) {
            ack(id, MavResult.ACCEPTED, GIMBAL_ID)
            send(GimbalDeviceInformation(
                timeBootMs = bootMs(System.currentTimeMillis()), vendorName = "standin", modelName = "gimbal",
                firmwareVersion = 0x00030201u, uid = GIMBAL_UID, pitchMin = -Math.PI.toFloat() / 2, pitchMax = Math.PI.toFloat() / 6,
            ), GIMBAL_ID)
        } else ack(id, MavResult.UNSUPPORTED, GIMBAL_ID)
    }

    private fun rtcm(m: GpsRtcmData) {
        val flags = m.flags.toInt()
        val bytes = m.data.take(m.len.toInt()).map { it.toByte() }.toByteArray()
        rtcmBytes += bytes.size
        if (flags and 1 == 0) { rtcmMessages += bytes; return }
        val sequence = flags shr 3
        val fragment = (flags shr 1) and 3
        if (sequence != rtcmSequence) { rtcmParts.clear(); rtcmLast = -1; rtcmSequence = sequence }
        rtcmParts[fragment] = bytes
        if (bytes.size < RTCM_FRAGMENT || fragment == 3) rtcmLast = fragment
        // Fragments may come out of order; the message is whole once every one up to the last is in.
        if (rtcmLast >= 0 && rtcmParts.keys == (0..rtcmLast).toSet()) {
            rtcmMessages += rtcmParts.values.reduce { a, b -> a + b }
            rtcmParts.clear()
            rtcmLast = -1
            rtcmSequence = -1
        }
    }

    /** A command addressed to the illuminator component (no answer while it is not mounted). */
    private fun illuminatorCommand(m: CommandLong) {
        if (!illuminator) return
        val id = m.command.value.toInt()
        val result = when (id) {
            MavCmd.ILLUMINATOR_ON_OFF.value.toInt() ->
                if (m.param1 == 0f || m.param1 == 1f) { illuminatorOn = m.param1 == 1f; MavResult.ACCEPTED } else MavResult.DENIED
            MavCmd.DO_ILLUMINATOR_CONFIGURE.value.toInt() -> if (m.param1 != 1f && m.param1 != 2f) MavResult.DENIED else {
                listOf(m.param1, m.param2, m.param3, m.param4).forEachIndexed { i, v -> if (!v.isNaN()) illuminatorConfig[i] = v }
                MavResult.ACCEPTED
            }
            UOM_ACTIVATION_CMD -> if (m.param1 != 0f && m.param1 != 1f) MavResult.DENIED else {
                params.getValue(UOM_ACT_PARAM).value = m.param1
                MavResult.ACCEPTED
            }
            else -> MavResult.UNSUPPORTED
        }
        ack(id, result, ILLUMINATOR_ID)
    }

    /** ESC_TELEMETRY_1_TO_4, 5_TO_8 and 9_TO_12, each sent when one of its four ESCs has telemetry. */
    private fun escTelemetry() = (0 until 3).forEach { group ->
        val escs = (1..4).map { escTelemetry[group * 4 + it] ?: IntArray(4) }
        if ((1..4).none { escTelemetry.containsKey(group * 4 + it) }) return@forEach
        val temperature = escs.map { it[0].toUByte() }
        val voltage = escs.map { it[1].toUShort() }
        val current = escs.map { it[2].toUShort() }
        val rpm = escs.map { it[3].toUShort() }
        val zero = List(4) { 0.toUShort() }
        send(when (group) {
            0 -> EscTelemetry1To4(temperature, voltage, current, zero, rpm, zero)
            1 -> EscTelemetry5To8(temperature, voltage, current, zero, rpm, zero)
            else -> EscTelemetry9To12(temperature, voltage, current, zero, rpm, zero)
        })
    }

    /** A command addressed to the camera component. */
    private fun cameraCommand(m: CommandLong) {
        val id = m.command.value.toInt()
        val now = System.currentTimeMillis()
        val status = { CameraCaptureStatus(timeBootMs = bootMs(now), availableCapacity = CAMERA_MIB - imagesCaptured * IMAGE_MIB, imageCount = imagesCaptured) }
        val storage = {
            StorageInformation(timeBootMs = bootMs(now), storageId = 1u, storageCount = 1u, status = MavEnumValue.of(StorageStatus.READY),
                totalCapacity = CAMERA_MIB, usedCapacity = imagesCaptured * IMAGE_MIB, availableCapacity = CAMERA_MIB - imagesCaptured * IMAGE_MIB, name = "camera")
        }
        val (result, reply) = when (id) {
            MavCmd.REQUEST_MESSAGE.value.toInt() -> when (m.param1.toInt()) {
                CAMERA_INFORMATION_ID -> MavResult.ACCEPTED to CameraInformation(
                    timeBootMs = bootMs(now), vendorName = "standin".toByteArray().map { it.toUByte() } + List(25) { 0u },
                    modelName = "camera".toByteArray().map { it.toUByte() } + List(26) { 0u }, firmwareVersion = 0x04030201u,
                    resolutionH = 4000u, resolutionV = 3000u, flags = MavBitmaskValue.fromValue(CameraCapFlags.CAPTURE_IMAGE.value),
                )
                CAMERA_CAPTURE_STATUS_ID -> MavResult.ACCEPTED to status()
                else -> MavResult.UNSUPPORTED to null
            }
            MavCmd.REQUEST_CAMERA_CAPTURE_STATUS.value.toInt() -> MavResult.ACCEPTED to status()
            MavCmd.REQUEST_STORAGE_INFORMATION.value.toInt() -> MavResult.ACCEPTED to storage()
            MavCmd.IMAGE_START_CAPTURE.value.toInt() -> if (m.param3 != 1f) MavResult.UNSUPPORTED to null else {
                imagesCaptured++
                MavResult.ACCEPTED to CameraImageCaptured(
                    timeBootMs = bootMs(now), timeUtc = now.toULong() * 1000u, cameraId = 0u, lat = lat.toInt(), lon = lon.toInt(),
                    alt = homeAmslMm + (relativeAltitude * 1000).toInt(), relativeAlt = (relativeAltitude * 1000).toInt(),
                    q = listOf(1f, 0f, 0f, 0f), imageIndex = imagesCaptured - 1, captureResult = 1, fileUrl = "IMG_%04d.JPG".format(imagesCaptured),
                )
            }
            else -> MavResult.UNSUPPORTED to null
        }
        ack(id, result, CAMERA_ID)
        reply?.let { send(it, CAMERA_ID) }
    }

    private fun gripper(instance: Int, action: Int): MavResult {
        if (instance != 1 || action !in 0..1) return MavResult.FAILED
        gripperReleased = action == 0
        return MavResult.ACCEPTED
    }

    private fun setServo(channel: Int, pwm: Int): MavResult {
        if (channel !in 1..16 || pwm !in 800..2200) return MavResult.DENIED
        if ((params["SERVO${channel}_FUNCTION"]?.value ?: 0f) != 0f) return MavResult.FAILED
        servoOutputs[channel - 1] += pwm
        return MavResult.ACCEPTED
    }

    private fun motorTest(motor: Int, throttleType: Int, throttle: Float, timeoutS: Float): MavResult {
        if (armed || motor !in 1..motorCount || throttleType != 0 || throttle !in 0f..100f) return MavResult.FAILED
        motorTest = Triple(motor, throttle.toInt(), System.currentTimeMillis() + (timeoutS * 1000).toLong())
        return MavResult.ACCEPTED
    }

    private fun calibrate(p: FloatArray): MavResult {
        val airspeed = if (isPx4) p[5] == 2f else p[2] == 1f
        if (!airspeed) return MavResult.UNSUPPORTED
        if (armed) return MavResult.FAILED
        airspeedCalEnd = System.currentTimeMillis() + AIRSPEED_CAL_MS
        return MavResult.IN_PROGRESS
    }

    private fun formatStorage(storage: Int, format: Boolean): MavResult = when {
        storage != 1 && storage != 0 -> MavResult.DENIED
        !format -> MavResult.ACCEPTED
        formatEnd != 0L -> MavResult.TEMPORARILY_REJECTED
        else -> {
            storageUsedMib = 0f
            formatEnd = System.currentTimeMillis() + FORMAT_MS
            MavResult.IN_PROGRESS
        }
    }

    private fun command(id: Int, p: FloatArray, x: Int? = null, y: Int? = null) {
        val result: MavResult = when (id) {
            MavCmd.COMPONENT_ARM_DISARM.value.toInt() -> arm(p[0] == 1f, p[1] == 2989f || p[1] == 21196f)
            MavCmd.DO_SET_MODE.value.toInt() -> {
                val mode = if (isPx4) (p[1].toInt() shl 16) or (p[2].toInt() shl 24) else p[1].toInt()
                if (setMode(mode)) MavResult.ACCEPTED else MavResult.FAILED
            }
            MavCmd.NAV_TAKEOFF.value.toInt(), MavCmd.NAV_VTOL_TAKEOFF.value.toInt() -> takeoff(p[6])
            MavCmd.NAV_LAND.value.toInt(), MavCmd.NAV_VTOL_LAND.value.toInt() ->
                if (setMode(if (isPx4) PX4_LAND else landMode())) MavResult.ACCEPTED else MavResult.FAILED
            MavCmd.NAV_RETURN_TO_LAUNCH.value.toInt() ->
                if (setMode(if (isPx4) PX4_RTL else rtlMode())) MavResult.ACCEPTED else MavResult.FAILED
            MavCmd.DO_SET_MISSION_CURRENT.value.toInt() -> {
                val seq = p[0].toInt()
                if (seq in 0 until missions.getValue(MavMissionType.MISSION).size) {
                    missionCurrentSeq = seq; MavResult.ACCEPTED
                } else MavResult.DENIED
            }
            MavCmd.MISSION_START.value.toInt() ->
                if (armed && missions.getValue(MavMissionType.MISSION).isNotEmpty() && setMode(if (isPx4) PX4_MISSION else autoMode()))
                    MavResult.ACCEPTED else MavResult.DENIED
            MavCmd.DO_PAUSE_CONTINUE.value.toInt() -> if (phase == Phase.GROUND) MavResult.DENIED else {
                if (p[0] == 0f) phase = Phase.HOLD
                MavResult.ACCEPTED
            }
            MavCmd.DO_REPOSITION.value.toInt() -> if (phase == Phase.GROUND) MavResult.DENIED else {
                if (x != null && y != null && x != 0 && y != 0) { targetLat = x.toDouble(); targetLon = y.toDouble() }
                phase = Phase.HOLD
                if (isPx4) customMode = PX4_LOITER
                MavResult.ACCEPTED
            }
            MavCmd.DO_MOUNT_CONTROL.value.toInt() -> { mountPitch = p[0]; mountYaw = p[6]; MavResult.ACCEPTED }
            MavCmd.DO_GIMBAL_MANAGER_PITCHYAW.value.toInt() ->
                if (p[0] in -90f..30f && p[1] in -180f..180f) { mountPitch = p[0]; mountYaw = p[1]; MavResult.ACCEPTED } else MavResult.DENIED
            MavCmd.DO_GRIPPER.value.toInt() -> gripper(p[0].toInt(), p[1].toInt())
            MavCmd.DO_SET_SERVO.value.toInt() -> setServo(p[0].toInt(), p[1].toInt())
            MavCmd.DO_MOTOR_TEST.value.toInt() -> motorTest(p[0].toInt(), p[1].toInt(), p[2], p[3])
            MavCmd.PREFLIGHT_CALIBRATION.value.toInt() -> calibrate(p)
            MavCmd.STORAGE_FORMAT.value.toInt() -> formatStorage(p[0].toInt(), p[1] == 1f)
            MavCmd.PREFLIGHT_REBOOT_SHUTDOWN.value.toInt() -> when {
                armed -> MavResult.TEMPORARILY_REJECTED
                p[0] == 1f -> { customMode = if (isPx4) PX4_MANUAL else 0; MavResult.ACCEPTED }
                else -> MavResult.UNSUPPORTED
            }
            MavCmd.SET_MESSAGE_INTERVAL.value.toInt() -> { intervalsUs[p[0].toInt()] = p[1].toLong(); MavResult.ACCEPTED }
            MavCmd.REQUEST_MESSAGE.value.toInt() -> requestMessage(p[0].toInt())
            MavCmd.GET_HOME_POSITION.value.toInt() -> requestMessage(HOME_POSITION_ID)
            else -> MavResult.UNSUPPORTED
        }
        ack(id, result)
    }

    private fun requestMessage(id: Int): MavResult = when (id) {
        AUTOPILOT_VERSION_ID -> {
            send(AutopilotVersion(
                // MISSION_INT, COMMAND_INT, FTP, MAVLINK2, and the parameter encoding: PX4 bytewise, ArduPilot C cast.
                capabilities = MavBitmaskValue.fromValue(if (isPx4) 0x302Cu else 0x2202Cu),
                flightSwVersion = if (isPx4) 0x010E0000u else 0x04050600u, boardVersion = 0x8C0000u,
                flightCustomVersion = List(8) { 0u }, middlewareCustomVersion = List(8) { 0u },
                osCustomVersion = List(8) { 0u }, vendorId = 0x2DAEu, productId = 0x1058u, uid = 0x5354414E44494EuL,
                uid2 = List(18) { 0u },
            ))
            MavResult.ACCEPTED
        }
        STORAGE_INFORMATION_ID -> { send(storageInformation()); MavResult.ACCEPTED }
        HOME_POSITION_ID -> {
            send(HomePosition(latitude = homeLat, longitude = homeLon, altitude = homeAmslMm, q = listOf(1f, 0f, 0f, 0f)))
            MavResult.ACCEPTED
        }
        else -> MavResult.UNSUPPORTED
    }

    private fun arm(arm: Boolean, force: Boolean): MavResult {
        if (arm) {
            if (!armed && !force && gpsFix.value < GpsFixType.GPS_FIX_TYPE_3D_FIX.value) return MavResult.FAILED
            armed = true
        } else {
            if (armed && !force && relativeAltitude > 0.5) return MavResult.FAILED
            armed = false
            phase = Phase.GROUND
        }
        return MavResult.ACCEPTED
    }

    private fun takeoff(altitudeParam: Float): MavResult {
        if (!armed || phase != Phase.GROUND) return MavResult.FAILED
        val target = if (isPx4) {
            val amsl = if (altitudeParam.isNaN()) Float.NaN else altitudeParam - homeAmslMm / 1000f
            if (amsl.isNaN() || amsl < 1f) params.getValue("MIS_TAKEOFF_ALT").value.toDouble() else amsl.toDouble()
        } else {
            if (type == MavType.QUADROTOR || type == MavType.HEXAROTOR || type == MavType.OCTOROTOR ||
                type == MavType.TRICOPTER || type == MavType.HELICOPTER) {
                if (customMode != CopterMode.GUIDED.value.toInt()) return MavResult.FAILED
            }
            altitudeParam.toDouble()
        }
        if (target <= 0.0) return MavResult.FAILED
        if (isPx4) customMode = PX4_TAKEOFF
        targetAlt = target
        phase = Phase.CLIMB
        return MavResult.ACCEPTED
    }

    private fun copter() = type in listOf(MavType.QUADROTOR, MavType.HEXAROTOR, MavType.OCTOROTOR, MavType.TRICOPTER, MavType.HELICOPTER)
    private fun plane() = type == MavType.FIXED_WING || type.name.startsWith("VTOL")
    private fun landMode() = if (plane()) PlaneMode.QLAND.value.toInt() else CopterMode.LAND.value.toInt()
    private fun rtlMode() = when {
        plane() -> PlaneMode.RTL.value.toInt()
        type == MavType.GROUND_ROVER || type == MavType.SURFACE_BOAT -> RoverMode.RTL.value.toInt()
        else -> CopterMode.RTL.value.toInt()
    }
    private fun autoMode() = when {
        plane() -> PlaneMode.AUTO.value.toInt()
        type == MavType.GROUND_ROVER || type == MavType.SURFACE_BOAT -> RoverMode.AUTO.value.toInt()
        else -> CopterMode.AUTO.value.toInt()
    }

    /** Changes the custom mode if the autopilot has it for this vehicle; land and return start their motion. */
    private fun setMode(mode: Int): Boolean {
        val known = if (isPx4) {
            val main = (mode shr 16) and 0xFF
            val sub = (mode ushr 24) and 0xFF
            (mode and 0xFFFF) == 0 && main in 1..8 && (if (main == PX4_MAIN_AUTO) sub in 1..9 else sub == 0)
        } else when {
            copter() -> CopterMode.getEntryFromValueOrNull(mode.toUInt()) != null
            plane() -> PlaneMode.getEntryFromValueOrNull(mode.toUInt()) != null
            type == MavType.GROUND_ROVER || type == MavType.SURFACE_BOAT -> RoverMode.getEntryFromValueOrNull(mode.toUInt()) != null
            else -> false
        }
        if (!known) return false
        customMode = mode
        val landing = if (isPx4) mode == PX4_LAND else mode == landMode()
        val returning = if (isPx4) mode == PX4_RTL else mode == rtlMode()
        if (phase != Phase.GROUND) {
            when {
                landing -> phase = Phase.LAND
                returning -> {
                    val rtlAlt = if (isPx4) params.getValue("RTL_RETURN_ALT").value.toDouble()
                    else params.getValue("RTL_ALT").value / 100.0
                    targetAlt = maxOf(relativeAltitude, rtlAlt)
                    targetLat = homeLat.toDouble(); targetLon = homeLon.toDouble()
                    phase = Phase.RETURN
                }
            }
        }
        return true
    }

    // ---------------------------------------------------------------- mission protocol

    private fun missionType(value: UInt): MavMissionType? =
        MavMissionType.entries.firstOrNull { it.value == value && it != MavMissionType.ALL }

    private fun missionAck(result: MavMissionResult, type: UInt) = send(MissionAck(
        targetSystem = GCS_ID, targetComponent = MISSION_PLANNER, type = MavEnumValue.of(result), missionType = MavEnumValue.fromValue(type),
    ))

    private fun requestItem(seq: Int) = send(MissionRequestInt(
        targetSystem = GCS_ID, targetComponent = MISSION_PLANNER, seq = seq.toUShort(), missionType = MavEnumValue.of(uploadType!!),
    ))

    private fun missionCount(m: MissionCount) {
        val type = missionType(m.missionType.value) ?: return missionAck(MavMissionResult.MAV_MISSION_UNSUPPORTED, m.missionType.value)
        val count = m.count.toInt()
        if (count > MAX_ITEMS) return missionAck(MavMissionResult.MAV_MISSION_NO_SPACE, type.value)
        if (count == 0) {
            missions.getValue(type).clear()
            uploadType = null
            return missionAck(MavMissionResult.MAV_MISSION_ACCEPTED, type.value)
        }
        uploadType = type
        uploadCount = count
        uploadItems.clear()
        requestItem(0)
    }

    private fun missionItem(m: MissionItemInt) {
        val type = uploadType ?: return
        if (m.missionType.value != type.value) return missionAck(MavMissionResult.MAV_MISSION_ERROR, m.missionType.value)
        val expected = uploadItems.size
        val seq = m.seq.toInt()
        when {
            seq == expected -> uploadItems += m
            seq < expected -> return requestItem(expected) // a repeat: our request was lost
            else -> {
                missionAck(MavMissionResult.MAV_MISSION_INVALID_SEQUENCE, type.value)
                return requestItem(expected)
            }
        }
        if (uploadItems.size < uploadCount) return requestItem(uploadItems.size)
        missions.getValue(type).apply { clear(); addAll(uploadItems) }
        if (type == MavMissionType.MISSION) missionCurrentSeq = 0
        uploadType = null
        missionAck(MavMissionResult.MAV_MISSION_ACCEPTED, type.value)
    }

    private fun sendItem(seq: Int, typeValue: UInt) {
        val type = missionType(typeValue) ?: return
        val items = missions.getValue(type)
        if (seq !in items.indices) return missionAck(MavMissionResult.MAV_MISSION_INVALID_SEQUENCE, typeValue)
        send(items[seq].copy(targetSystem = GCS_ID, targetComponent = MISSION_PLANNER, current = if (seq == missionCurrentSeq && type == MavMissionType.MISSION) 1u else 0u))
    }

    // ---------------------------------------------------------------- MAVLink FTP

    private fun ftp(payload: List<UByte>) {
        if (payload.size < 12) return
        val b = payload.map { it.toInt() and 0xFF }
        val seq = b[0] or (b[1] shl 8)
        val session = b[2]
        val opcode = b[3]
        val size = b[4]
        val offset = (b[8].toLong() or (b[9].toLong() shl 8) or (b[10].toLong() shl 16) or (b[11].toLong() shl 24))
        val data = b.drop(12).take(size).map { it.toByte() }.toByteArray()
        fun reply(ack: Boolean, body: ByteArray = ByteArray(0), sessionId: Int = session) {
            val out = ArrayList<UByte>(251)
            val s = (seq + 1) and 0xFFFF
            listOf(s and 0xFF, s shr 8, sessionId, if (ack) FTP_ACK else FTP_NAK, body.size, opcode, 0, 0,
                (offset and 0xFF).toInt(), ((offset shr 8) and 0xFF).toInt(), ((offset shr 16) and 0xFF).toInt(), ((offset shr 24) and 0xFF).toInt())
                .forEach { out += it.toUByte() }
            body.forEach { out += it.toUByte() }
            while (out.size < 251) out += 0u
            send(FileTransferProtocol(targetSystem = GCS_ID, payload = out))
        }
        fun nak(error: MavFtpErr) = reply(false, byteArrayOf(error.value.toByte()))
        val path = String(data, Charsets.UTF_8).trimEnd('\u0000')
        val dir = if (path.endsWith("/")) path else "$path/"
        when (opcode) {
            MavFtpOpcode.NONE.value.toInt() -> reply(true)
            MavFtpOpcode.TERMINATESESSION.value.toInt(), MavFtpOpcode.RESETSESSION.value.toInt() -> { ftpSession = null; reply(true) }
            MavFtpOpcode.LISTDIRECTORY.value.toInt() -> {
                if (!files.containsKey(dir)) return nak(MavFtpErr.FILENOTFOUND)
                val entries = files.keys.filter { it != dir && it.startsWith(dir) && !it.removePrefix(dir).trimEnd('/').contains('/') }
                    .map { name -> if (name.endsWith("/")) "D" + name.removePrefix(dir).trimEnd('/') else "F" + name.removePrefix(dir) + "\t" + files.getValue(name).size }
                if (offset >= entries.size) return nak(MavFtpErr.EOF)
                val body = StringBuilder()
                for (entry in entries.drop(offset.toInt())) {
                    if (body.toString().toByteArray().size + entry.toByteArray().size + 1 > FTP_DATA) break
                    body.append(entry).append('\u0000')
                }
                reply(true, body.toString().toByteArray())
            }
            MavFtpOpcode.OPENFILERO.value.toInt() -> {
                val content = files[path]?.takeIf { !path.endsWith("/") } ?: return nak(MavFtpErr.FILENOTFOUND)
                if (ftpSession != null) return nak(MavFtpErr.NOSESSIONSAVAILABLE)
                ftpSession = path to false
                val n = content.size
                reply(true, byteArrayOf(n.toByte(), (n shr 8).toByte(), (n shr 16).toByte(), (n shr 24).toByte()), 0)
            }
            MavFtpOpcode.CREATEFILE.value.toInt(), MavFtpOpcode.OPENFILEWO.value.toInt() -> {
                if (!files.containsKey(path.substringBeforeLast('/') + "/")) return nak(MavFtpErr.FILENOTFOUND)
                if (ftpSession != null) return nak(MavFtpErr.NOSESSIONSAVAILABLE)
                if (opcode == MavFtpOpcode.CREATEFILE.value.toInt() || !files.containsKey(path)) files[path] = ByteArray(0)
                ftpSession = path to true
                reply(true, sessionId = 0)
            }
            MavFtpOpcode.READFILE.value.toInt() -> {
                val open = ftpSession?.takeIf { session == 0 } ?: return nak(MavFtpErr.INVALIDSESSION)
                val content = files.getValue(open.first)
                if (offset >= content.size) return nak(MavFtpErr.EOF)
                reply(true, content.copyOfRange(offset.toInt(), min(content.size, offset.toInt() + min(size.coerceAtLeast(1), FTP_DATA))))
            }
            MavFtpOpcode.WRITEFILE.value.toInt() -> {
                val open = ftpSession?.takeIf { session == 0 && it.second } ?: return nak(MavFtpErr.INVALIDSESSION)
                val content = files.getValue(open.first)
                val end = offset.toInt() + data.size
                val grown = if (end > content.size) content.copyOf(end) else content
                data.copyInto(grown, offset.toInt())
                files[open.first] = grown
                reply(true)
            }
            MavFtpOpcode.REMOVEFILE.value.toInt() ->
                if (path.endsWith("/") || files.remove(path) == null) nak(MavFtpErr.FILENOTFOUND) else reply(true)
            MavFtpOpcode.CREATEDIRECTORY.value.toInt() -> when {
                files.containsKey(dir) -> nak(MavFtpErr.FILEEXISTS)
                !files.containsKey(dir.trimEnd('/').substringBeforeLast('/') + "/") -> nak(MavFtpErr.FILENOTFOUND)
                else -> { files[dir] = ByteArray(0); reply(true) }
            }
            MavFtpOpcode.REMOVEDIRECTORY.value.toInt() -> when {
                !files.containsKey(dir) || dir == "/" -> nak(MavFtpErr.FILENOTFOUND)
                files.keys.any { it != dir && it.startsWith(dir) } -> nak(MavFtpErr.FAIL)
                else -> { files.remove(dir); reply(true) }
            }
            else -> nak(MavFtpErr.UNKNOWNCOMMAND)
        }
    }

    // ---------------------------------------------------------------- onboard logs

    private fun logList(start: Int, end: Int) {
        val inRange = logs.filter { it.id in start..end }
        if (inRange.isEmpty()) return send(LogEntry(id = 0u, numLogs = 0u, lastLogNum = 0u))
        val last = logs.maxOf { it.id }
        inRange.forEach {
            send(LogEntry(id = it.id.toUShort(), numLogs = logs.size.toUShort(), lastLogNum = last.toUShort(),
                timeUtc = it.timeUtc.toUInt(), size = it.data.size.toUInt()))
        }
    }

    private fun logData(m: LogRequestData) {
        val log = logs.firstOrNull { it.id == m.id.toInt() } ?: return
        val from = m.ofs.toLong()
        if (from >= log.data.size) return send(LogData(id = m.id, ofs = m.ofs, count = 0u, data = List(90) { 0u }))
        val end = min(log.data.size.toLong(), from + m.count.toLong())
        var ofs = from
        while (ofs < end) {
            val n = min(90L, end - ofs).toInt()
            val chunk = log.data.copyOfRange(ofs.toInt(), ofs.toInt() + n).map { it.toUByte() } + List(90 - n) { 0u }
            send(LogData(id = m.id, ofs = ofs.toUInt(), count = n.toUByte(), data = chunk))
            ofs += n
        }
    }

    companion object {
        val SYSTEM_ID: UByte = 1u
        val COMPONENT_ID: UByte = 1u
        private val GCS_ID: UByte = 255u
        private val MISSION_PLANNER: UByte = 190u
        private const val TICK_MS = 100L
        private const val MAX_ITEMS = 700
        private const val STATUSTEXT_LEN = 50
        private const val SET_MODE_ID = 11
        private const val AUTOPILOT_VERSION_ID = 148
        private const val HOME_POSITION_ID = 242
        private const val STORAGE_INFORMATION_ID = 261
        private const val GIMBAL_DEVICE_INFORMATION_ID = 283
        private const val GIMBAL_ATTITUDE_ID = 285
        private const val GIMBAL_HEARTBEAT = -1 // its own slot in the send schedule
        private const val CAMERA_HEARTBEAT = -2
        private const val WEATHER_TICK = -3
        private const val WEATHER_TYPE = 200u
        private const val ESC_TICK = -4
        private const val ESC_TELEMETRY_TICK = -5
        private const val ILLUMINATOR_HEARTBEAT = -6
        private const val RTCM_FRAGMENT = 180
        private val ILLUMINATOR_ID: UByte = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
        private const val UOM_ACTIVATION_CMD = 50001
        private const val UOM_ACT_PARAM = "SIYI_UOM_ACT"
        private val WEATHER_ID: UByte = MavComponent.MAV_COMP_ID_USER1.value.toUByte()
        private const val CAMERA_INFORMATION_ID = 259
        private const val CAMERA_CAPTURE_STATUS_ID = 262
        private val CAMERA_ID: UByte = MavComponent.MAV_COMP_ID_CAMERA.value.toUByte()
        private const val CAMERA_MIB = 61_056f
        const val IMAGE_MIB = 8f
        private val GIMBAL_ID: UByte = MavComponent.MAV_COMP_ID_GIMBAL.value.toUByte()
        const val GIMBAL_UID = 0x5347494D42414CuL
        const val AIRSPEED_CAL_MS = 1_000L
        private const val FORMAT_MS = 3_000L
        private const val STORAGE_MIB = 30_528f
        private const val FTP_ACK = 128
        private const val FTP_NAK = 129
        private const val FTP_DATA = 239
        private const val PX4_MAIN_AUTO = 4
        private const val PX4_MANUAL = 1 shl 16
        private const val PX4_LOITER = (4 shl 16) or (3 shl 24)
        private const val PX4_TAKEOFF = (4 shl 16) or (2 shl 24)
        private const val PX4_MISSION = (4 shl 16) or (4 shl 24)
        private const val PX4_RTL = (4 shl 16) or (5 shl 24)
        private const val PX4_LAND = (4 shl 16) or (6 shl 24)
    }
}
