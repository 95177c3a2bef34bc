package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

/**
 * Written for the rebuild (missing from the first commit): where an aileron of the motor/servo
 * calibration view stands. AileronConfig starts at CENTER; MotorBlinkAnimation moves a slot UP,
 * DOWN and back to CENTER.
 */
enum class AileronPosition {
    UP, DOWN, CENTER
}
