/*
 * Four calibration commands: start, advance to the next step, stop, and query the current one.
 */
package app.camera

enum class CalibrationCommand {
    START_CALI,
    NEXT_CALI,
    STOP_CALI,
    CURRENT_CALI
}
