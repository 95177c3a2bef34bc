package messages

/**
 * Written for the rebuild (missing from the first commit): the ESC_CALIBRATION settings ([value] is the parameter value).
 * AUTO_CALIBRATION is named by the code; the values are ArduPilot's.
 */
enum class CalibrationMode(val value: Int) {
    NORMAL(0), CALIBRATION_CHECK(1), PASSTHROUGH(2), DISABLED(9), AUTO_CALIBRATION(3),
}
