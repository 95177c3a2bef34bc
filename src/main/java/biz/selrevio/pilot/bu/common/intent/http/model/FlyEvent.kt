/*
 * Describes the payloads for flight-controller event reports and the event-type strings they are
 * sent under. The companion holds the module name and turns a connection config into CONNECT
 * parameters. The nested enums supply the strings that go into the payloads, and most data classes
 * wrap a PlaneBasicInfo. A caller builds a PlaneBasicInfo, wraps it in the matching parameter
 * class, and reports it with an EvenType value. For example, PlaneActionReportJob sends a
 * PlaneActionParam carrying "TakeOff" under "plane_action_v1".
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import connection.BluetoothConfig
import connection.FlyController
import connection.SerialConfig
import connection.TcpConfig
import connection.UdpConfig
import connection.UsbConfig

/**
 * Flight-controller events sent to the web API's event log (EventReportHandle files them under
 * "flight_control"). Written from its callers: the first commit lacks this class, and the sent
 * strings below are placeholders in the style of the other event models (see README, "Values the
 * first commit does not show").
 */
class FlyEvent {

    companion object {
        const val MODULE = "flight_control"

        /**
         * The parameters of the CONNECT event for a connection config: its type and address
         * (host:port, serial path and baud rate, Bluetooth address). Null for a config of no
         * known kind, which sends no event.
         */
        fun getConnectParam(config: FlyController): ConnectParam? {
            // The address depends on the kind of config. A TCP or UDP host h on port 5760 gives
            // "h:5760", and a serial config gives its path and baud rate joined by a colon. A
            // Bluetooth config with no device gives "", and USB always gives "". The else branch
            // returns from the whole function, so no ConnectParam is made.
            val address = when (config) {
                is TcpConfig -> "${config.host}:${config.port}"
                is UdpConfig -> "${config.host}:${config.port}"
                is SerialConfig -> "${config.path}:${config.baudRate}"
                is BluetoothConfig -> config.bluetoothDevice?.address ?: ""
                is UsbConfig -> ""
                else -> return null
            }
            // The type is sent as the name of the config's connectionType, not as the config
            // class.
            return ConnectParam(config.connectionType.name, address)
        }
    }

    data class ConnectParam(val connectionType: String, val address: String)

    /**
     * Each value is the event-type string passed next to the payload to reportEvent, and every one
     * of them ends in "_v1".
     */
    enum class EvenType(val value: String) {
        CONNECT("connect_v1"),
        CONNECTION_STATUS("connection_status_v1"),
        PLANE_INFO_REPORT("plane_info_report_v1"),
        PARAM_SET("param_set_v1"),
        PARAM_IMPORT("param_import_v1"),
        PARAM_EXPORT("param_export_v1"),
        PLANE_ACTION("plane_action_v1"),
        PLANE_CALIBRATION("plane_calibration_v1"),
        BATTERY_SET("battery_set_v1"),
        SET_FLIGHT_MODE("set_flight_mode_v1"),
        SET_FLIGHT_MODE_CHANNEL("set_flight_mode_channel_v1"),
        SET_FRAME_CLASS_TYPE("set_frame_class_type_v1"),
        SET_COMPASS_USE("set_compass_use_v1"),
        MOTOR_TEST("motor_test_v1"),
        FLIGHT_LOG_DOWNLOAD("flight_log_download_v1"),
        ADD_GRIPPER("add_gripper_v1"),
    }

    /**
     * actionName, not the constant name, is what goes into PlaneActionParam.actionType. For
     * example, TAKE_OFF is sent as "TakeOff".
     */
    enum class PlaneActionType(val actionName: String) {
        TAKE_OFF("TakeOff"),
        LAND("Land"),
        REBOOT("Reboot"),
        REFRESH_PARAM("RefreshParam"),
        RESET_PARAM("ResetParam"),
        DRONE_CAN_SCAN("DroneCanScan"),
    }

    /**
     * Unlike the enums around it, this one carries no string of its own. GeneralCalibration holds
     * the constant itself.
     */
    enum class CalibrationType {
        COMPASS,
        ACCELEROMETER,
        LEVEL,
        RC,
    }

    enum class CalibrationStatus(val statusName: String) {
        START("Start"),
        SUCCESS("Success"),
        FAILED("Failed"),
        CANCELED("Canceled"),
    }

    enum class BatterySetType(val typeName: String) {
        MONITOR("Monitor"),
        CAPACITY("Capacity"),
        ARM_VOLT("ArmVolt"),
        LOW_VOLT("LowVolt"),
        LOW_VOLT_SAFE_MODE("LowVoltSafeMode"),
        CRA_LOW_VOLT("CraLowVolt"),
        CRA_LOW_VOLT_SAFE_MODE("CraLowVoltSafeMode"),
    }

    /**
     * All six fields are non-null strings. PlaneActionReportJob obtains this value from
     * MavFlyControlRepository.getPlaneBasicInfo.
     */
    data class PlaneBasicInfo(
        val vehicleModel: String,
        val vehicleType: String,
        val vehicleSN: String,
        val deployTerminalSN: String,
        val rcuSN: String,
        val fcSN: String,
    )

    data class PlaneInfoReportParam(val basicInfo: PlaneBasicInfo)

    data class PlaneConnectionStatusParam(
        val basicInfo: PlaneBasicInfo,
        val status: String,
        val message: String,
    )

    /**
     * basicInfo comes last here, while most other parameter classes put it first.
     */
    data class FlyParamSet(val paramName: String, val paramValue: String, val basicInfo: PlaneBasicInfo)

    data class ParamImportParam(val basicInfo: PlaneBasicInfo, val fileName: String)

    data class ParamExportParam(val basicInfo: PlaneBasicInfo, val fileName: String)

    /**
     * This field is named planeBasicInfo, not basicInfo. actionType takes a
     * PlaneActionType.actionName, and actionState takes the result string as given.
     */
    data class PlaneActionParam(
        val planeBasicInfo: PlaneBasicInfo,
        val actionType: String,
        val actionState: String,
    )

    data class CompassCalibration(val orientation: String)

    data class GeneralCalibration(val type: CalibrationType)

    data class BatteryCalibration(val measureVolt: String, val measureCurrent: String)

    /**
     * calibration is typed Any?, so any detail object or null fits, such as one of the three
     * calibration classes above. error may be null.
     */
    data class PlaneCalibrationParam(
        val basicInfo: PlaneBasicInfo,
        val calibration: Any?,
        val status: String,
        val error: String?,
    )

    data class BatterySetParam(val basicInfo: PlaneBasicInfo, val type: String, val value: String)

    data class SetFlightModeParam(val basicInfo: PlaneBasicInfo, val modeNumber: String, val modeName: String)

    data class SetFlightModeChannelParam(val basicInfo: PlaneBasicInfo, val channel: String)

    data class SetFrameClasAndType(val basicInfo: PlaneBasicInfo, val frameClass: String, val frameType: String)

    data class SetCompassUseParam(val basicInfo: PlaneBasicInfo, val compassIndex: String, val use: String)

    data class MotorTestParam(
        val basicInfo: PlaneBasicInfo,
        val motorNumber: String,
        val duration: String,
        val throttle: String,
    )

    data class FlightLogDownloadParam(val basicInfo: PlaneBasicInfo, val count: String, val logNames: String)

    /**
     * The basic info is held in a field named parent here. The system and component ids are stored
     * as strings.
     */
    data class AddGripperParam(
        val parent: PlaneBasicInfo,
        val systemName: String,
        val systemId: String,
        val componentId: String,
        val hookNumber: String,
    )
}
