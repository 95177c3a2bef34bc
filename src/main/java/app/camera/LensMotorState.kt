/*
 * Lens motor states with int values: normal 0, not initialized 1, error 2.
 */
package app.camera

enum class LensMotorState(val value: Int) {
    LENS_MOTOR_NORMAL(0),
    MOTOR_NOT_INITIALIZED(1),
    LENS_MOTOR_ERROR(2)
}
