package messages

/**
 * Written for the rebuild (missing from the first commit): the SERIALn_PROTOCOL codes that ParameterController writes and reads back
 * ([value] is the parameter value). The code shows neither the constants nor their order; these are ArduPilot's
 * SERIALn_PROTOCOL values.
 */
enum class ProtocolKind(val value: Int) {
    NONE(-1), MAVLINK1(1), MAVLINK2(2), FRSKY_D(3), FRSKY_SPORT(4), GPS(5), ALEXMOS_GIMBAL(7), STORM32_GIMBAL(8),
    RANGEFINDER(9), FRSKY_PASSTHROUGH(10), LIDAR360(11), BEACON(13), VOLZ_SERVO(14), SBUS_SERVO(15),
    ESC_TELEMETRY(16), DEVO_TELEMETRY(17), OPTICAL_FLOW(18), ROBOTIS_SERVO(19), NMEA_OUTPUT(20), WIND_VANE(21),
    SLCAN(22), RCIN(23),
}
