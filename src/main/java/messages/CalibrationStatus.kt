package messages

/**
 * Written for the rebuild (missing from the first commit): the accelerometer calibration's hold
 * state, set from the flight controller's calibration status texts (CalibrationStatusHandler:
 * "detected rest position, hold still" gives HOLD, "hold vehicle still on a pending side" gives
 * PENDING); the IMU calibration screen shows its pending tip for PENDING.
 */
enum class CalibrationStatus {
    HOLD,
    PENDING,
}
