package messages

/**
 * Written for the rebuild (missing from the first commit): the motor output types of MOT_PWM_TYPE ([value] is the parameter value); a
 * selection list is built from them in declaration order. The code shows neither constants nor order; these are ArduPilot's.
 */
enum class EscItem(val value: Int) {
    NORMAL(0), ONESHOT(1), ONESHOT125(2), BRUSHED(3), DSHOT150(4), DSHOT300(5), DSHOT600(6), DSHOT1200(7), PWM_RANGE(8),
}
