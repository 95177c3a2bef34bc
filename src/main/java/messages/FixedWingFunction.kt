package messages

/**
 * Written for the rebuild (missing from the first commit): the fixed-wing (and VTOL) table of SERVOn_FUNCTION values ([value]); the code
 * looks entries up by value and uses their name. The code shows no constants; these are ArduPilot's.
 */
enum class FixedWingFunction(val value: Int) {
    Disabled(0), RCPassThru(1), Flap(2), FlapAuto(3), Aileron(4), Mount1Yaw(6), Mount1Pitch(7), Mount1Roll(8),
    CameraTrigger(10), Elevator(19), Rudder(21), FlaperonLeft(24), FlaperonRight(25), ElevonLeft(77), ElevonRight(78),
    VTailLeft(79), VTailRight(80), Motor1(33), Motor2(34), Motor3(35), Motor4(36), Throttle(70),
}
