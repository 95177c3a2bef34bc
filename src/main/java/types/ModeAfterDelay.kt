package types

/**
 * Written for the rebuild (missing from the first commit): the Q_RTL_MODE setting of a QuadPlane, read by ordinal
 * (ParameterController.readModeAfterDelay). The code shows neither constants nor order; these follow ArduPlane's
 * Q_RTL_MODE values 0..3.
 */
enum class ModeAfterDelay {
    SWITCH_TO_QRTL, VTOL_APPROACH, QRTL_ALWAYS, RTL_ALWAYS,
}
