package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): how the vehicle reacts to an obstacle. [value] is the
 * AVOID_BEHAVE parameter value that selects the mode (ArduPilot: 0 slide around, 1 stop); OFF stands for avoidance
 * disabled (AVOID_ENABLE not 3) and has no AVOID_BEHAVE value.
 */
enum class BrakeMode(val value: Float) {
    BRAKE(1f),
    OFF(-1f),
    BYPASS(0f),
}
