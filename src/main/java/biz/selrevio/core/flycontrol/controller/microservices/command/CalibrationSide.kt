package biz.selrevio.core.flycontrol.controller.microservices.command

/**
 * Written for the rebuild (missing from the first commit): the side the vehicle is laid on during ArduPilot
 * accelerometer calibration; [value] is param1 of MAV_CMD_ACCELCAL_VEHICLE_POS (ACCELCAL_VEHICLE_POS values).
 */
enum class CalibrationSide(val value: Int) {
    ACCELCAL_VEHICLE_POS_LEVEL(1),
    ACCELCAL_VEHICLE_POS_LEFT(2),
    ACCELCAL_VEHICLE_POS_RIGHT(3),
    ACCELCAL_VEHICLE_POS_NOSEDOWN(4),
    ACCELCAL_VEHICLE_POS_NOSEUP(5),
    ACCELCAL_VEHICLE_POS_BACK(6),
}
