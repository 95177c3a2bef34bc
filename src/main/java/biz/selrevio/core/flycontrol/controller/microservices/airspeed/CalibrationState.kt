package biz.selrevio.core.flycontrol.controller.microservices.airspeed

/**
 * Written for the rebuild (missing from the first commit): where the airspeed calibration stands. It starts
 * at NOT_START; the command's ack moves it to IN_PROGRESS or FAIL, and the completion job sets COMPLETE.
 */
enum class CalibrationState {
    NOT_START,
    IN_PROGRESS,
    FAIL,
    COMPLETE,
}
