package vehicle

import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType

/**
 * Written for the rebuild (missing from the first commit): what the last accepted HEARTBEAT said about the
 * vehicle (FlyController's local name for it is HeartbeatState). FlyController fills it field by field (an unknown type falls back to QUADROTOR, an unknown autopilot
 * to ARDUPILOTMEGA; the same values stand here before the first heartbeat) and then hands the same instance to
 * the heartbeat listeners. Only the members the code uses.
 */
class VehicleInfo {
    @JvmField var vehicleType: MavType = MavType.QUADROTOR
    @JvmField var autopilotType: MavAutopilot = MavAutopilot.ARDUPILOTMEGA
    @JvmField var customModeEnabled = false
    @JvmField var testEnabled = false
    @JvmField var autoEnabled = false
    @JvmField var guidedEnabled = false
    @JvmField var stabilizeEnabled = false
    @JvmField var hilEnabled = false
    @JvmField var manualInputEnabled = false
    @JvmField var armed = false
    @JvmField var customMode = 0
    @JvmField var baseMode = 0
    /** Read by the view model's HeartbeatListener as the heartbeat's fault flag; nothing in the first commit sets it. */
    @JvmField var fault = false
    /** The flight mode decoded from customMode (TelemetryController); null while custom mode is off. */
    @JvmField var flightMode: biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode? = null
    var modeName: String = ""

    // Firmware description that ParameterController.getVehicleInfo fills (name such as "ArduCopter", version
    // "V4.5.1", release type, custom (git) version and OS version).
    var firmwareName: String = ""
    var firmwareVersion: String = ""
    var versionType: String = ""
    var customVersion: String = ""
    var osVersion: String = ""
    /** Read by MavFlyControlRepository.getPlaneBasicInfo for the web API; no writer in the first commit, so "". */
    var hardwareVersion: String = ""
    var serialNumber: String = ""
    var productName: String = ""
}
