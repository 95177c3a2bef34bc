package flight

/**
 * Written for the rebuild (missing from the first commit): the gripper action the flight-control
 * settings show. The code names only HOLD, the initial value.
 */
enum class GripperAction {
    HOLD,
}
