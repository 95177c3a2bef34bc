package biz.selrevio.core.flycontrol.controller.microservices.illuminator

/**
 * Written for the rebuild (missing from the first commit): the illuminator's light colour, as IlluminatorController
 * writes it to the "color_mode" parameter (RED 1, BLUE 2, WHITE 0) and reads it back from the status message by
 * [value] (an unmatched value is UNKNOWN, which is never written; its value here is a placeholder outside the
 * device's range). IlluminatorDeviceStatus names the same type IlluminatorColorMode. Only the constants the code names.
 */
enum class ColorMode(val value: Int) {
    WHITE(0),
    RED(1),
    BLUE(2),
    UNKNOWN(-1),
}
