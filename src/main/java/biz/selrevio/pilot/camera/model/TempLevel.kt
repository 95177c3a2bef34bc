package biz.selrevio.pilot.camera.model

/**
 * Written for the rebuild (missing from the first commit), from its callers (the camera view
 * models and the thermal settings): the temperature level a thermal gain range has reached. The
 * settings enable a range's controls from LowTemp on, so the order matters.
 */
enum class TempLevel {
    INITIAL,
    LowTemp,
}
