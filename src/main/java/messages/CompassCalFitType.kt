package messages

/**
 * Written for the rebuild (missing from the first commit): the COMPASS_CAL_FIT acceptance levels ([value] is written as the
 * parameter). The code shows neither constants nor order; these are ArduPilot's.
 */
enum class CompassCalFitType(val value: Int) {
    VERY_STRICT(4), STRICT(8), DEFAULT(16), RELAXED(32),
}
