package messages

/**
 * Written for the rebuild (missing from the first commit): the rover/boat table of SERVOn_FUNCTION values ([value]); the code looks
 * entries up by value and uses their name. The code shows no constants; these are ArduPilot's.
 */
enum class RoverFunction(val value: Int) {
    Disabled(0), RCPassThru(1), GroundSteering(26), Throttle(70), ThrottleLeft(73), ThrottleRight(74),
}
