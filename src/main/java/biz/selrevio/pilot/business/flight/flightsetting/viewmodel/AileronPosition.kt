package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

/**
 * Written for the rebuild (missing from the first commit): where a control surface stands in the
 * motor/servo check (AileronConfig); MotorBlinkAnimation moves a slot UP, DOWN and back to CENTER.
 */
enum class AileronPosition {
    UP,
    DOWN,
    CENTER,
}
