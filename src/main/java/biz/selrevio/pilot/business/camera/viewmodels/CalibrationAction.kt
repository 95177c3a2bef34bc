package biz.selrevio.pilot.business.camera.viewmodels

/**
 * What the gimbal accelerometer calibration button does next: open the calibration (its label
 * "Calibrate"), start it ("Start") or cancel the running one ("Cancel calibration").
 * Written for the rebuild from its callers (the button label and click action, the calibration
 * jobs); constants in the order of their `when` branches.
 */
enum class CalibrationAction {
    CALIBRATION,
    CANCEL,
    START,
}
