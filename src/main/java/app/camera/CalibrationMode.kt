/*
 * Three calibration modes: normal operation, calibration, and automatic calibration.
 */
package app.camera

enum class CalibrationMode {
    NORMAL,
    CALIBRATION,
    AUTO_CALIBRATION
}
