package messages

/**
 * Written for the rebuild (missing from the first commit): the multirotor table of SERVOn_FUNCTION values ([value]); the code looks
 * entries up by value and uses their name. The code shows no constants; these are ArduPilot's.
 */
enum class MultiRotorFunction(val value: Int) {
    Disabled(0), RCPassThru(1), Mount1Yaw(6), Mount1Pitch(7), Mount1Roll(8), Mount1Retract(9), CameraTrigger(10),
    Motor1(33), Motor2(34), Motor3(35), Motor4(36), Motor5(37), Motor6(38), Motor7(39), Motor8(40),
}
